/*
 * Shows a full-width bottom dialog with two lists: grade levels, and the grades under the chosen
 * level. When SelectGradeDialogModel2 signals refresh, the level list is built, and each level
 * marked selected fills the second list through loadGradeContent. Tapping a grade stores it and
 * its id in the model. The button then sends that grade to the listener as the single child of a
 * new Content.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.adapter.GradeLeaveAdapter
import com.welvalor.qxb.adapter.SubjectGradeAdapter
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.container.SelectGradeDialogContainer
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.model.SelectGradeDialogModel2
import com.evrorel.display.extension.getDp

class SelectGradeDialog2(val gradeId: String = "", val listener: (Content) -> Unit = {}) :
    MyBaseDialogFragment(MATCH_PARENT, getDp(610), R.style.dialog_up_slip_anim, Gravity.BOTTOM) {

    private val container by lazy { SelectGradeDialogContainer(requireActivity()) }

    private val model: SelectGradeDialogModel2 by viewModels()
    override fun view(): View {
        return container
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Brought back by the system, its callback is gone: close it.
        if (savedInstanceState != null) dismiss()
        container.button.setOnClickListener {
            if (model.gradeSelected == null) {
                "请选择年级".toastWarning()
            } else {
                listener.invoke(Content(childs = arrayListOf(model.gradeSelected!!)))
                dismiss()
            }
        }
        // Set before getContent so the grade adapter created later receives the caller's grade id.
        model.gradeId = gradeId
        model.refresh.observe(viewLifecycleOwner) {
            container.rvGradeLevel.adapter = GradeLeaveAdapter(model.grade) {
                loadGradeContent(it)
            }
            // If several levels are selected, the grades of the last one end up shown.
            model.grade.forEach {
                if (it.isSelected) {
                    loadGradeContent(it)
                }
            }
        }
        model.getContent()
    }

    private fun loadGradeContent(item: Content) {
        // A level with null childs leaves the current list untouched; the copy keeps the adapter
        // off the model's own list.
        val contents = ArrayList(item.childs ?: return)
        // An existing adapter is reused and keeps the grade id it was built with; only its items
        // change.
        container.rvGradeContent.adapter?.apply {
            this as SubjectGradeAdapter
            setNewInstance(contents)
        } ?: kotlin.run {
            container.rvGradeContent.adapter = SubjectGradeAdapter(model.gradeId, contents) {
                model.gradeId = it.id
                model.gradeSelected = it
            }
        }
    }
}
