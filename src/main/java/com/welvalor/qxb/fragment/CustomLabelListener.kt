/*
 * Reacts to taps and long presses on the custom-label list of a ProblemFragment and writes the
 * choice into owner.model. Tapping the add entry collects new text through an InputDialog. Tapping
 * any other label toggles it as problem.customId. Long-pressing an editable label opens
 * EditActivity2 through customUpdateResult.
 */
package com.welvalor.qxb.fragment

import android.content.Intent
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.activity.EditActivity2
import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.dialog.InputDialog

class CustomLabelListener(private val owner: ProblemFragment) : LabelAdapter2.Listener {
    override fun onLabelClick(label: Content) {
        if (label.des == "添加") {
            val inputDialog = InputDialog("", "请输入自定义标签", keyboard = true, autoClose = true) {
                owner.model.addCustomLabel(it)
            }
            inputDialog.show(owner.childFragmentManager)
            return
        }
        // Example: tapping selected label X empties customId, while tapping unselected Y sets
        // customId to Y.id and marks only the labels carrying that id.
        if (label.isSelected) {
            label.isSelected = false
            owner.model.problem.customId = ""
        } else {
            owner.model.problem.customId = label.id
            owner.model.custom.forEach {
                it.isSelected = it.id == label.id
            }
        }
        owner.model.customSuccess.value = true
    }

    override fun onLabelLongPress(label: Content) {
        if (label.des == "添加") return
        // Labels with isUpdate false are treated as system labels and only get a toast.
        if (!label.isUpdate) {
            ToasterUtils.info("系统标签不能修改")
            return
        }
        owner.customUpdateResult.launch(
            Intent(owner.mActivity, EditActivity2::class.java)
                .putExtra("title", "自定义标签")
                .putExtra("content", label.des)
                .putExtra("id", label.id)
                .putExtra("parentId", owner.model.customParentId)
                .putExtra("alias", owner.model.customContentAlias)
        )
    }
}
