/*
 * A tap on the selected topic type clears typeId, and a tap on another sets typeId and leaves only
 * that label selected. Either way, topicTypeSuccess makes LabelDialog redraw the list. Long
 * presses do nothing.
 */
package com.welvalor.qxb.dialog

import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content

internal class TopicTypeLabelListener(
    private val dialog: LabelDialog,
) : LabelAdapter2.Listener {

    override fun onLabelClick(label: Content) {
        if (label.isSelected) {
            label.isSelected = false
            dialog.model.problem.typeId = ""
        } else {
            dialog.model.problem.typeId = label.id
            dialog.model.topicType.forEach { content ->
                content.isSelected = content.id == label.id
            }
        }
        dialog.model.topicTypeSuccess.value = true
    }

    override fun onLabelLongPress(label: Content) {}
}
