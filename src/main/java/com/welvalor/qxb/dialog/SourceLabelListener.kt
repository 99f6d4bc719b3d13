/*
 * Handles taps on the source label list. The "更多" entry opens SourceActivity through sourceResult
 * with the current source and subject ids. Any other tap sets sourceId and makes that label the
 * only selected source. A second tap does not deselect it, and long presses do nothing.
 */
package com.welvalor.qxb.dialog

import android.content.Intent
import com.welvalor.qxb.activity.SourceActivity
import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content

internal class SourceLabelListener(
    private val dialog: LabelDialog,
) : LabelAdapter2.Listener {

    override fun onLabelClick(label: Content) {
        if (label.des == "更多") {
            dialog.sourceResult.launch(
                Intent(dialog.requireActivity(), SourceActivity::class.java)
                    .putExtra("id", dialog.model.problem.sourceId)
                    .putExtra("subjectId", dialog.model.problem.subjectId)
            )
        } else {
            dialog.model.problem.sourceId = label.id
            dialog.model.source.forEach { content ->
                content.isSelected = content.id == label.id
            }
            dialog.model.sourceSuccess.value = true
        }
    }

    override fun onLabelLongPress(label: Content) {}
}
