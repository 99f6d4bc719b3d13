/*
 * Handles taps on topic-type labels by toggling the selection in the fragment's labelModel, and
 * always signals topicTypeSuccess afterwards.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.normal

import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content

// Toggles the clicked topic type, keeping at most one selected
class TopicTypeAdapterListener(private val fragment: ProblemNormalFragment) : LabelAdapter2.Listener {
  override fun onLabelClick(label: Content) {
    // Tapping the selected label clears its flag and topicTypeId, leaving no topic type selected.
    if (label.isSelected) {
      label.isSelected = false
      fragment.labelModel.topicTypeId = ""
    } else {
      fragment.labelModel.topicTypeId = label.id
      fragment.labelModel.topicType.forEach {
        it.isSelected = it.id == label.id
      }
    }
    fragment.labelModel.topicTypeSuccess.value = true
  }

  override fun onLabelLongPress(label: Content) {
  }
}
