/*
 * Handles taps on source labels. The more entry opens SourceActivity through sourceResult with the
 * current sourceId and subjectId. Any other tap sets problem.sourceId, marks matching labels
 * selected and sets sourceSuccess.
 */
package com.welvalor.qxb.fragment

import android.content.Intent
import com.welvalor.qxb.activity.SourceActivity
import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content

class SourceLabelListener(private val owner: ProblemFragment) : LabelAdapter2.Listener {
    override fun onLabelClick(label: Content) {
        if (label.des == "更多") {
            owner.sourceResult.launch(
                Intent(owner.mActivity, SourceActivity::class.java)
                    .putExtra("id", owner.model.problem.sourceId)
                    .putExtra("subjectId", owner.model.problem.subjectId)
            )
            return
        }
        // Selection never toggles off here; a repeat tap keeps the same source.
        owner.model.problem.sourceId = label.id
        owner.model.source.forEach {
            it.isSelected = it.id == label.id
        }
        owner.model.sourceSuccess.value = true
    }

    override fun onLabelLongPress(label: Content) {

    }

}
