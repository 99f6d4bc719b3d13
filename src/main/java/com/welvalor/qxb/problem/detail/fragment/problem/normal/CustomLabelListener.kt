/*
 * Handles taps and long presses on the problem fragment's custom label chips and writes the choice
 * into the fragment's labelModel. Tapping the add chip opens an input dialog that passes the typed
 * text to addCustomLabel. Tapping any other chip toggles it as the selected custom label and
 * signals customSuccess. Long-pressing an editable label opens EditActivity2, which reports back
 * through the fragment's customUpdateResult launcher.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.normal

import android.content.Intent
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.activity.EditActivity2
import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.dialog.InputDialog

/**
 * 普通状态下的自定义标签监听
 */
class CustomLabelListener(private val fragment: ProblemNormalFragment) : LabelAdapter2.Listener {

    override fun onLabelClick(label: Content) {
        if (label.des == "添加") {
            val dialog = InputDialog("", "请输入自定义标签") {
                fragment.labelModel.addCustomLabel(it)
            }
            dialog.show(fragment.childFragmentManager)
        } else {
            // Tapping the chip that is already selected deselects it and empties customId, so no
            // custom label is chosen.
            if (label.isSelected) {
                label.isSelected = false
                fragment.labelModel.customId = ""
            } else {
                fragment.labelModel.customId = label.id
                // Compares every entry's id with the tapped id, so only matching chips stay
                // selected; tapping id 7 clears a chip with id 3.
                fragment.labelModel.custom.forEach {
                    it.isSelected = it.id == label.id
                }
            }
            // Runs after both selecting and deselecting, so observers redraw the chips either way.
            fragment.labelModel.customSuccess.value = true
        }
    }

    override fun onLabelLongPress(label: Content) {
        if (label.des != "添加") {
            // Only labels flagged isUpdate can be edited; other labels just show a notice, and the
            // add chip ignores long presses.
            if (label.isUpdate) {
                val intent = Intent(fragment.mActivity, EditActivity2::class.java)
                intent.putExtra("title", "自定义标签")
                intent.putExtra("content", label.des)
                intent.putExtra("id", label.id)
                intent.putExtra("parentId", fragment.labelModel.customParentId)
                intent.putExtra("alias", fragment.labelModel.customContentAlias)
                // The edit result comes back through customUpdateResult, and the intent carries
                // the label id plus parentId and alias from labelModel.
                fragment.customUpdateResult.launch(intent)
            } else {
                ToasterUtils.info("系统标签不能修改")
            }
        }
    }

}
