/*
 * Handles taps on source chips. Tapping the more chip opens SourceActivity with the current
 * sourceId and subjectId, and the result comes back through sourceResult. Tapping any other chip
 * makes it the single selected source and signals sourceSuccess. A tap never clears a selection,
 * and long presses are ignored.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.normal

import android.content.Intent
import com.welvalor.qxb.activity.SourceActivity
import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content

/**
 * 普通状态下的来源监听
 */
class SourceLabelListener(private val fragment: ProblemNormalFragment) : LabelAdapter2.Listener {

    override fun onLabelClick(label: Content) {
        if (label.des == "更多") {
            val intent = Intent(fragment.mActivity, SourceActivity::class.java)
                .putExtra("id", fragment.labelModel.sourceId)
                .putExtra("subjectId", fragment.labelModel.subjectId)
            fragment.sourceResult.launch(intent)
        } else {
            fragment.labelModel.sourceId = label.id
            fragment.labelModel.source.forEach {
                it.isSelected = it.id == label.id
            }
            fragment.labelModel.sourceSuccess.value = true
        }
    }

    override fun onLabelLongPress(label: Content) {

    }

}
