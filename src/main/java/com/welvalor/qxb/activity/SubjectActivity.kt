/*
 * Shows subjects as a flexbox grid, lets the user pick one or add a new one, and returns the
 * picked id and description to the caller. Intent extras seed the model first. Observers then
 * reload the subjects after an add and redraw the grid when loading succeeds. Both the back and
 * confirm buttons finish through onBackPressed, which sets the result.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.adapter.SubjectAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.container.SubjectActivityContainer
import com.welvalor.qxb.dialog.InputDialog
import com.welvalor.qxb.model.SubjectActivityModel
import com.welvalor.qxb.request.AddSubject2

class SubjectActivity : BaseActivity(), SubjectAdapter.Listener {
    private val subjectContainer by lazy { SubjectActivityContainer(this) }
    val model: SubjectActivityModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.allSubject = intent.getBooleanExtra("allSubject", false)
        // A missing id extra becomes an empty string, so no tile matches it as selected.
        model.id = intent.getStringExtra("id") ?: ""
        model.camera = intent.getBooleanExtra("camera", false)

        subjectContainer.back.setOnClickListener { onBackPressed() }
        model.addSubject.observe(this) { refresh() }
        model.allSuccess.observe(this) { subjectContainer.allContent.adapter?.notifyDataSetChanged() }
        subjectContainer.sure.setOnClickListener { onBackPressed() }

        subjectContainer.allContent.layoutManager = FlexboxLayoutManager(this)
        subjectContainer.allContent.adapter = SubjectAdapter(model.all, this)

        refresh()
    }

    override fun onBackPressed() {
        // Both exit paths use RESULT_CANCELED, so callers read the choice from the id and des
        // extras rather than from the result code.
        setResult(RESULT_CANCELED, Intent().putExtra("id", model.id).putExtra("des", model.des))
        super.onBackPressed()
    }

    override fun getStatusBarView(): View {
        return subjectContainer.statusBar
    }

    override fun getContainer(): View {
        return subjectContainer
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun onSubjectLongPressClick(label: Content) {
    }

    override fun onSubjectSingleTapUpClick(label: Content) {
        // The tile whose des is the add label opens a name dialog instead of being selected.
        if (label.des == "添加") {
            InputDialog("", "请输入科目名称") {
                model.addSubject(AddSubject2(subjectName = it))
            }.show(supportFragmentManager)
        } else {
            // Tapping the tile that is already selected returns early and skips the redraw.
            if (label.isSelected) return
            model.id = label.id
            model.des = label.des
            // Keeps a single selection: tapping id "3" marks only tiles with id "3" and clears the
            // rest.
            model.all.forEach {
                it.isSelected = it.id == model.id
            }
            subjectContainer.allContent.adapter?.notifyDataSetChanged()
        }
    }

    private fun refresh() {
        model.getSubject()
    }
}
