/*
 * Shows a dialog where the user confirms a name together with the grade and subject held in the
 * activity-wide SelectModel, then reports the result through one of two callbacks. Each refresh
 * event from that shared model rebuilds the name from the subject name and redraws both labels.
 * Name edits go through InputDialog3 and are written back into the shared model. Both confirm
 * buttons reject a blank name and pass a comma-joined string to the caller before closing.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.SaveDialogContainer
import com.welvalor.qxb.extension.getPaperName
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.model.SaveDialogModel
import com.welvalor.qxb.model.SelectModel
import com.evrorel.display.extension.dp

class SaveDialog(val paperName: String = "", val label: (String) -> Unit = {}, val sure: (String) -> Unit = {}) :
    MyBaseDialogFragment(620.dp, 668.dp, R.style.dialog_down_slip_anim) {

    private val container by lazy { SaveDialogContainer(requireActivity()) }

    private val model by viewModels<SaveDialogModel>()

    // Scoped to the hosting activity, so values written here stay visible to it and its other
    // fragments after this dialog closes.
    private val selectModel by activityViewModels<SelectModel>()

    override fun view(): View {
        container.sure.text = "确定"
        return container
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Brought back by the system, its callbacks are gone: close it.
        if (savedInstanceState != null) dismiss()

        model.subject.observe(viewLifecycleOwner) {
        }
        selectModel.refresh.observe(viewLifecycleOwner) {
            // Runs on every refresh and replaces any name the user typed in earlier.
            selectModel.paperName = selectModel.subjectName.getPaperName()
            container.grade.text = "${selectModel.subjectName}/${selectModel.gradeName}"
            container.name.text = selectModel.paperName
        }
        container.grade.setOnClickListener {
            SelectDialog.show(childFragmentManager, "正确次数", 10) {

            }
        }
        container.name.setOnClickListener {
            InputDialog3("修改书籍名称", selectModel.paperName, "请输入书籍名称", sure = {
                selectModel.paperName = it
                container.name.text = selectModel.paperName
            }).show(childFragmentManager)
        }
        container.label.setOnClickListener {
            // Reads the displayed text, not selectModel.paperName, and trims it, so a name of only
            // spaces is rejected.
            val name = container.name.text.toString().trim()
            if (name.isEmpty()) {
                "请输入书籍名称".toastWarning()
            } else {
                label("${name},${selectModel.gradeId},${selectModel.subjectId}")
                dismiss()
            }
        }
        container.close.setOnClickListener {
            dismiss()
        }
        container.sure.setOnClickListener {
            val name = container.name.text.toString().trim()
            if (name.isEmpty()) {
                "请输入书籍名称".toastWarning()
            } else {
                // Sends five fields, for example "Name,3,7,gradeName,subjectName", while the label
                // button above sends only the first three.
                sure("${name},${selectModel.gradeId},${selectModel.subjectId},${selectModel.gradeName},${selectModel.subjectName}")
                dismiss()
            }
        }
        // Called after the observers are registered, so they are already attached when the model
        // posts its result.
        model.getSubject()
    }
}
