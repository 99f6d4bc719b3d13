/*
 * Toggles the problem's topic type from a tapped label: tapping the selected label clears it, and
 * any other label becomes the single selection.
 */
package com.welvalor.qxb.fragment

import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content

class TopicTypeLabelListener(private val problemFragment: ProblemFragment) : LabelAdapter2.Listener {

    override fun onLabelLongPress(label: Content) {

    }

    override fun onLabelClick(label: Content) {
        if (label.isSelected) {
            label.isSelected = false
            problemFragment.model.problem.typeId = ""
        } else {
            problemFragment.model.problem.typeId = label.id
            problemFragment.model.topicType.forEach { it.isSelected = (it.id == label.id) }
        }
        // This is set in both branches, so observers refresh after selecting or clearing.
        problemFragment.model.topicTypeSuccess.value = true
    }
}
