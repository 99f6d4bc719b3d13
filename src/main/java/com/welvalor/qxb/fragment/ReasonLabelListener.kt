/*
 * Mirrors the custom-label handling for the error-reason list. Taps edit problem.reasonId and set
 * reasonSuccess. Long presses launch EditActivity2 through reasonUpdateResult with the reason
 * parent id and alias. The add entry, matched by its text, opens an InputDialog whose text goes to
 * model.addReasonLabel, and it is ignored on long press.
 */
package com.welvalor.qxb.fragment

import android.content.Intent
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.activity.EditActivity2
import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.dialog.InputDialog

class ReasonLabelListener(private val owner: ProblemFragment) : LabelAdapter2.Listener {
    override fun onLabelClick(label: Content) {
        if (label.des == "添加") {
            val inputDialog = InputDialog("", "请输入错误原因", keyboard = true, autoClose = true) {
                owner.model.addReasonLabel(it)
            }
            inputDialog.show(owner.childFragmentManager)
            return
        }
        // This is a toggle: a second tap on the selected reason empties reasonId, otherwise the
        // tapped id wins and every entry in model.reason is re-marked by id match.
        if (label.isSelected) {
            label.isSelected = false
            owner.model.problem.reasonId = ""
        } else {
            owner.model.problem.reasonId = label.id
            owner.model.reason.forEach {
                it.isSelected = it.id == label.id
            }
        }
        owner.model.reasonSuccess.value = true
    }

    override fun onLabelLongPress(label: Content) {
        if (label.des == "添加") return
        if (!label.isUpdate) {
            ToasterUtils.info("系统标签不能修改")
            return
        }
        owner.reasonUpdateResult.launch(
            Intent(owner.mActivity, EditActivity2::class.java)
                .putExtra("title", "错误原因")
                .putExtra("content", label.des)
                .putExtra("id", label.id)
                .putExtra("parentId", owner.model.reasonParentId)
                .putExtra("alias", owner.model.reasonContentAlias)
        )
    }
}
