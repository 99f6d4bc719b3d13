/*
 * Makes the tapped mastery label the problem's masteryId and marks matching ids selected; a second
 * tap on the same label never clears it.
 */
package com.welvalor.qxb.fragment

import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content

class MasteryLabelListener(private val owner: ProblemFragment) : LabelAdapter2.Listener {
    override fun onLabelClick(label: Content) {
        owner.model.problem.masteryId = label.id
        owner.model.mastery.forEach {
            it.isSelected = it.id == label.id
        }
        owner.model.masterySuccess.value = true
    }

    override fun onLabelLongPress(label: Content) {

    }
}
