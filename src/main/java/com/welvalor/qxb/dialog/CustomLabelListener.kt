/*
 * Handles taps and long presses on the custom label list of LabelDialog and writes each choice
 * into the dialog's shared ProblemModel. A tap on the "添加" entry opens an InputDialog, and the
 * entered text goes to addCustomLabel. A tap on any other label toggles it as the one selected
 * custom label, then sets customSuccess so the dialog's observer redraws the list. A long press on
 * an editable label opens EditActivity2 through customUpdateResult, and that launcher's callback
 * calls checkLabel.
 */
package com.welvalor.qxb.dialog

import android.content.Intent
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.activity.EditActivity2
import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content

internal class CustomLabelListener(
    private val dialog: LabelDialog,
) : LabelAdapter2.Listener {

    override fun onLabelClick(label: Content) {
        if (label.des == "添加") {
            InputDialog("", "请输入自定义标签", keyboard = true, autoClose = true) {
                dialog.model.addCustomLabel(it)
            }.show(dialog.childFragmentManager)
        } else {
            // A second tap on the selected label clears customId, which leaves no custom label
            // chosen. A tap on another label sets customId and marks only that label selected.
            if (label.isSelected) {
                label.isSelected = false
                dialog.model.problem.customId = ""
            } else {
                dialog.model.problem.customId = label.id
                dialog.model.custom.forEach { content ->
                    content.isSelected = content.id == label.id
                }
            }
            dialog.model.customSuccess.value = true
        }
    }

    override fun onLabelLongPress(label: Content) {
        if (label.des != "添加") {
            // Only labels flagged isUpdate open the editor. Any other label shows a toast instead,
            // and the "添加" entry ignores long presses entirely.
            if (label.isUpdate) {
                dialog.customUpdateResult.launch(
                    Intent(dialog.requireActivity(), EditActivity2::class.java).apply {
                        putExtra("title", "自定义标签")
                        putExtra("content", label.des)
                        putExtra("id", label.id)
                        putExtra("parentId", dialog.model.customParentId)
                        putExtra("alias", dialog.model.customContentAlias)
                    })
            } else {
                ToasterUtils.info("系统标签不能修改")
            }
        }
    }
}
