/*
 * Shows a dialog for naming a paper and choosing its grade and subject, then hands the result to
 * one of two caller callbacks as a comma-joined string. Selection state lives in the
 * activity-scoped SelectModel; each refresh event rewrites the grade label and the default name
 * from it. Both submit buttons read the name from the label, reject it if it is blank after
 * trimming, and dismiss after invoking their callback.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.SaveDialog4Container
import com.welvalor.qxb.extension.getPaperName
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.model.SaveDialog4Model
import com.welvalor.qxb.model.SelectModel
import com.evrorel.display.extension.getDp

/**
 * Both callbacks default to no-ops, so a dialog built without them simply closes on submit.
 */
class SaveDialog4(val paperName: String = "", val label: (String) -> Unit = {}, val sure: (String) -> Unit = {}) : MyBaseDialogFragment(620.getDp(), 668.getDp(), R.style.dialog_down_slip_anim) {

    override fun view(): View {
        container.sure.text = "确定"
        return container
    }

    // Built once from the activity, so view() and onViewCreated work on the same container
    // instance.
    private val container by lazy {
        SaveDialog4Container(requireActivity())
    }
    private val model by viewModels<SaveDialog4Model>()
    // Scoped to the activity, so selections outlive this dialog.
    private val selectModel by activityViewModels<SelectModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Brought back by the system, its callbacks are gone: close it.
        if (savedInstanceState != null) dismiss()
        model.subject.observe(viewLifecycleOwner) {
        }
        selectModel.refresh.observe(viewLifecycleOwner) {
            // Each refresh replaces any name typed earlier with one derived from the subject name.
            selectModel.paperName = selectModel.subjectName.getPaperName()
            container.grade.text = "${selectModel.subjectName}/${selectModel.gradeName}"
            container.name.text = selectModel.paperName
        }
        container.grade.setOnClickListener {
            SelectDialog.show(childFragmentManager, "正确次数", "10".toInt()) {
            }
        }
        container.name.setOnClickListener {
            // The edit writes both selectModel.paperName and the label; the submit buttons read
            // only the label.
            InputDialog3("修改笔记名称", selectModel.paperName, "请输入笔记名称", sure = {
                selectModel.paperName = it
                container.name.text = selectModel.paperName
            }).show(childFragmentManager)
        }
        container.label.setOnClickListener {
            val name = container.name.text.toString().trim()
            if (name.isEmpty()) {
                "请输入笔记名称".toastWarning()
            } else {
                // Three fields, name then gradeId then subjectId, e.g. "Notes,3,7".
                label.invoke("$name,${selectModel.gradeId},${selectModel.subjectId}")
                dismiss()
            }
        }
        container.close.setOnClickListener {
            dismiss()
        }
        container.sure.setOnClickListener {
            val name = container.name.text.toString().trim()
            if (name.isEmpty()) {
                "请输入笔记名称".toastWarning()
            } else {
                // Five fields: the three sent to label, followed by gradeName and subjectName.
                sure.invoke("$name,${selectModel.gradeId},${selectModel.subjectId},${selectModel.gradeName},${selectModel.subjectName}")
                dismiss()
            }
        }
        // Requested last, after the subject observer is registered.
        model.getSubject()
    }

    override fun getBaseModel(): CoreModel = model

}
