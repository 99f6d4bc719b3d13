/*
 * Sets the mastery level from the tapped chip and marks only chips with that id as selected.
 * Unlike the reason and custom listeners, a tap always selects and never clears, and long presses
 * are ignored.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.normal

import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content

/**
 * 普通状态下的掌握程度监听
 */
class MasteryLabelListener(private val fragment: ProblemNormalFragment) : LabelAdapter2.Listener {

    override fun onLabelClick(label: Content) {
        fragment.labelModel.masteryId = label.id
        fragment.labelModel.mastery.forEach {
            it.isSelected = it.id == label.id
        }
        fragment.labelModel.masterySuccess.value = true
    }

    override fun onLabelLongPress(label: Content) {

    }

}
