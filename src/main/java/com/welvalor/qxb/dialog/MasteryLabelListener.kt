/*
 * A tap always sets masteryId and leaves only the tapped label selected. Unlike reason or custom
 * labels, tapping the selected label again keeps it selected. Long presses are ignored.
 */
package com.welvalor.qxb.dialog

import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content

internal class MasteryLabelListener(
    private val dialog: LabelDialog,
) : LabelAdapter2.Listener {

    override fun onLabelClick(label: Content) {
        dialog.model.problem.masteryId = label.id
        dialog.model.mastery.forEach { content ->
            content.isSelected = content.id == label.id
        }
        dialog.model.masterySuccess.value = true
    }

    override fun onLabelLongPress(label: Content) {}
}
