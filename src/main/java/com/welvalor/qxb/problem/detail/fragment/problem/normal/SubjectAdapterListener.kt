/*
 * Routes taps on subject labels from LabelAdapter2 into the fragment's labelModel, or launches
 * SubjectActivity through subjectResult with the current subjectId and camera set to true; long
 * presses do nothing.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.normal

import android.content.Intent
import com.welvalor.qxb.activity.SubjectActivity
import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content

// "更多" opens the full subject list; any other label selects that subject
class SubjectAdapterListener(private val fragment: ProblemNormalFragment) : LabelAdapter2.Listener {
  override fun onLabelClick(label: Content) {
    if (label.des == "更多") {
      fragment.subjectResult.launch(Intent(fragment.requireActivity(), SubjectActivity::class.java).putExtra("id", fragment.labelModel.subjectId).putExtra("camera", true))
    } else {
      fragment.labelModel.subjectId = label.id
      fragment.labelModel.subjectName = label.des
      // This runs before subjectSuccess is set, so the list already holds the new selection when
      // the change is signalled.
      fragment.labelModel.subject.forEach {
        it.isSelected = it.id == label.id
      }
      fragment.labelModel.subjectSuccess.value = true
      fragment.labelModel.checkLabel()
    }
  }

  override fun onLabelLongPress(label: Content) {
  }
}
