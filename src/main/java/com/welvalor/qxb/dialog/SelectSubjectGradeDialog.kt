/*
 * Shows a bottom sheet where the user picks a grade and a subject, then passes both back to the
 * caller. The view model loads the data through getContent. Each refresh rebinds the subject list,
 * rebuilds the grade-level list and fills the grade-content list from the selected grade.
 * Confirmed ids are saved in MMKV and read back the next time the sheet opens, to preset the
 * choices.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.hjq.shape.view.ShapeButton
import com.welvalor.qxb.R
import com.welvalor.qxb.adapter.GradeLeaveAdapter
import com.welvalor.qxb.adapter.SubjectGradeAdapter
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.model.SelectSubjectGradeDialogModel
import com.evrorel.display.extension.dp

class SelectSubjectGradeDialog(
    val listener: Content.() -> Unit
) : MyBaseDialogFragment(MATCH_PARENT, 1020.dp, R.style.dialog_up_slip_anim, Gravity.BOTTOM) {

    private lateinit var rvGradeContent: RecyclerView
    private val model by viewModels<SelectSubjectGradeDialogModel>()
    /**
     * Built lazily, so its first use happens after the saved subjectId has been restored into the
     * model, and the adapter is created with that id.
     */
    private val subjectAdapter by lazy {
        SubjectGradeAdapter(model.subjectId, model.subject) {
            model.subjectId = it.id
            model.subjectSelected = it
        }
    }

    override fun getContentLayout(): Int = R.layout.dialog_select_subject_grade

    override fun getBaseModel(): CoreModel = model

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvSubject = view.findViewById<RecyclerView>(R.id.rv_subject)
        val rvGrade = view.findViewById<RecyclerView>(R.id.rv_grade_level)
        rvGradeContent = view.findViewById<RecyclerView>(R.id.rv_grade_content)

        view.findViewById<ShapeButton>(R.id.sb_start_practice).setOnClickListener {
            // Grade is checked before subject, so when neither is chosen only the grade warning
            // appears.
            if (model.gradeSelected == null) {
                ToasterUtils.warning("请选择年级")
                return@setOnClickListener
            }
            if (model.subjectSelected == null) {
                ToasterUtils.warning("请选择科目")
                return@setOnClickListener
            }

            MMKVUtils.putString("main_recommend_dialog_grade_id", model.gradeSelected?.id)
            MMKVUtils.putString("main_recommend_dialog_subject_id", model.subjectSelected?.id)
            // The non-null asserts hold because both checks above return early on null. The grade
            // always comes first in childs and the subject second.
            listener(Content(childs = arrayListOf(model.gradeSelected!!, model.subjectSelected!!)))
            dismiss()
        }

        // Restore the last chosen grade and subject
        model.gradeId = MMKVUtils.getString("main_recommend_dialog_grade_id") ?: ""
        // When no id has been stored yet, the model gets an empty string instead.
        model.subjectId = MMKVUtils.getString("main_recommend_dialog_subject_id") ?: ""
        rvSubject.adapter = subjectAdapter
        // Each refresh replaces the grade-level adapter with a new one, while the subject adapter
        // is reused and only gets new data.
        model.refresh.observe(viewLifecycleOwner) {
            subjectAdapter.setNewInstance(model.subject)

            rvGrade.adapter = GradeLeaveAdapter(model.grade) {
                setGradeContent(it)
            }

            // Every grade marked isSelected calls setGradeContent, so if several are marked, the
            // last one's children stay on screen.
            for (it in model.grade) {
                if (it.isSelected) {
                    setGradeContent(it)
                }
            }
        }
        model.getContent()
    }

    private fun setGradeContent(content: Content) {
        // A grade with null childs returns here and leaves the current content list as it is.
        // Otherwise its children are copied into a new list.
        val content1 = ArrayList(content.childs ?: return)
        val adapter = rvGradeContent.adapter
        // The first call creates the adapter, preset with model.gradeId. Later calls reuse that
        // adapter and only replace its data.
        if (adapter == null) {
            rvGradeContent.adapter = SubjectGradeAdapter(model.gradeId, content1) {
                model.gradeId = it.id
                model.gradeSelected = it
            }
        } else {
            (adapter as SubjectGradeAdapter).setNewInstance(content1)
        }
    }
}
