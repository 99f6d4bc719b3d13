/*
 * Handles the error-reason label list the same way custom labels are handled. The "添加" entry opens
 * an InputDialog, other taps toggle a single selected reasonId, and long presses open
 * EditActivity2 for editable labels.
 */
package com.welvalor.qxb.dialog

import android.content.Intent
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.activity.EditActivity2
import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content

internal class ReasonLabelListener(
    private val dialog: LabelDialog,
) : LabelAdapter2.Listener {

    override fun onLabelClick(label: Content) {
        if (label.des == "添加") {
            // The callback passes the entered text to the model, which adds the label.
            InputDialog("", "请输入错误原因", keyboard = true, autoClose = true) {
                dialog.model.addReasonLabel(it)
            }.show(dialog.childFragmentManager)
        } else {
            // Tapping the already selected label clears reasonId. Tapping another label sets
            // reasonId and deselects every other reason.
            if (label.isSelected) {
                label.isSelected = false
                dialog.model.problem.reasonId = ""
            } else {
                dialog.model.problem.reasonId = label.id
                dialog.model.reason.forEach { content ->
                    content.isSelected = content.id == label.id
                }
            }
            // Setting reasonSuccess triggers LabelDialog's observer, which calls
            // notifyDataSetChanged on the reason adapter.
            dialog.model.reasonSuccess.value = true
        }
    }

    override fun onLabelLongPress(label: Content) {
        if (label.des != "添加") {
            if (label.isUpdate) {
                // The editor receives the label text and id plus the model's reasonParentId and
                // reasonContentAlias. Its result callback in LabelDialog only calls
                // model.checkLabel.
                dialog.reasonUpdateResult.launch(
                    Intent(dialog.requireActivity(), EditActivity2::class.java).apply {
                        putExtra("title", "错误原因")
                        putExtra("content", label.des)
                        putExtra("id", label.id)
                        putExtra("parentId", dialog.model.reasonParentId)
                        putExtra("alias", dialog.model.reasonContentAlias)
                    })
            } else {
                ToasterUtils.info("系统标签不能修改")
            }
        }
    }
}
