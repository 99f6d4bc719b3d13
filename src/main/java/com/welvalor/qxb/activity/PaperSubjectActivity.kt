/*
 * Lists subjects for a chosen grade. A subject tap either opens PaperActivity4 or, when an
 * AddPaperRequest was passed in, moves that paper to the tapped subject. The "type" extra sets the
 * title and is stored on the model. Grade changes come from one of two dialogs, chosen by
 * isUserIsComment, and trigger getSubject_2. LiveData observers link the model to the view:
 * gradeName sets the grade label, subjectSuccess refreshes the list, and updatePaper closes the
 * screen.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.PaperSubjectActivityAdapter
import com.welvalor.qxb.base.BaseActivity2
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.databinding.ActivityPaperSubjectBinding
import com.welvalor.qxb.dialog.GradeAdultDialog
import com.welvalor.qxb.dialog.GradeNormalDialog
import com.welvalor.qxb.mmkv.isUserIsComment
import com.welvalor.qxb.model.PaperSubjectActivityModel
import com.welvalor.qxb.request.AddPaperRequest

class PaperSubjectActivity : BaseActivity2<ActivityPaperSubjectBinding>() {

    companion object {
        const val TYPE_PAPER = 0//试卷
        const val TYPE_NOTE = 1//笔记

    }

    internal val model by viewModels<PaperSubjectActivityModel>()
    /**
     * Built lazily, so model.type and model.subject are read on first access in onCreate, after
     * model.type has been assigned. Touching the adapter earlier would capture the model's default
     * type.
     */
    private val subjectAdapter by lazy {
        PaperSubjectActivityAdapter(model.type, model.subject) {
            // With no passed-in paper, a tap navigates with the current grade and the tapped
            // subject. With one, the tap edits that paper in place.
            if (model.paper == null) {
                startActivity(
                    Intent(mActivity, PaperActivity4::class.java)
                        .putExtra("gradeId", model.gradeId)
                        .putExtra("gradeName", model.gradeName.value ?: "")
                        .putExtra("subjectId", it.id).putExtra("subjectName", it.des)
                        .putExtra("type", model.type)
                )
            } else {
                model.paper?.apply {
                    // Changes the passed-in request itself before sending it. The screen closes
                    // only once updatePaper emits.
                    this.subjectId = it.id
                    model.updatePaper(this)
                }
            }
        }
    }


    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getIntExtra("type", TYPE_PAPER)
        // Any type other than 0, 1 or 2 leaves the title text as laid out.
        when (type) {
            TYPE_PAPER -> viewBinding.title.text = "我的试卷"
            TYPE_NOTE -> viewBinding.title.text = "我的笔记"
            2 -> viewBinding.title.text = "我的书籍"
        }
        model.type = type
        // This is null when no "paper" extra was sent, which selects the navigation branch in the
        // adapter callback.
        model.paper = intent.getParcelableExtra<AddPaperRequest>("paper")
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        viewBinding.ivAdd.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    SubjectManagementActivity::class.java
                )
            )
        }
        viewBinding.includeCotent.tvGrade.setOnClickListener {
            // Both dialogs share the same logic. Picking the grade already selected does nothing.
            // Otherwise the grade id and name are updated and subjects are refetched.
            if (!isUserIsComment()) {
                GradeAdultDialog(model.gradeId) {
                    if (it.id != model.gradeId) {
                        model.gradeId = it.id
                        model.gradeName.value = it.des
                        model.getSubject_2()
                    }
                }.show(supportFragmentManager)
            } else {
                GradeNormalDialog(model.gradeId, true, false, true) {
                    if (it.id != model.gradeId) {
                        model.gradeId = it.id
                        model.gradeName.value = it.des
                        model.getSubject_2()
                    }
                }.show(supportFragmentManager)
            }
        }
        model.gradeName.observe(this) {
            viewBinding.includeCotent.tvGrade.text = it
        }
        model.subjectSuccess.observe(this) {
            viewBinding.includeCotent.recyclerView.adapter?.notifyDataSetChanged()
        }
        model.updatePaper.observe(this) {
            onBackPressed()
        }
        // Assigning here forces the lazy adapter to be created, now that model.type is set.
        viewBinding.includeCotent.recyclerView.adapter = subjectAdapter
        model.getGrade()
    }

    override fun onResume() {
        super.onResume()
        // Subjects are refetched each time the screen returns to the foreground, for example after
        // SubjectManagementActivity closes.
        model.getSubject_2()
    }

}
