/*
 * Handles taps on a ProblemFragment's subject labels: the fixed "更多" label opens the subject
 * management screen through the fragment's result launcher, passing the current subject id, while
 * any other label becomes the problem's subject.
 */
package com.welvalor.qxb.fragment

import android.content.Intent
import com.welvalor.qxb.activity.SubjectManagementActivity
import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content

class SubjectLabelListener(private val problemFragment: ProblemFragment) : LabelAdapter2.Listener {

    override fun onLabelLongPress(label: Content) {

    }

    override fun onLabelClick(label: Content) {
        if (label.des == "更多") {
            problemFragment.subjectResult.launch(Intent(problemFragment.requireActivity(), SubjectManagementActivity::class.java).putExtra("id", problemFragment.model.problem.subjectId))
        } else {
            problemFragment.model.problem.subjectId = label.id
            problemFragment.model.problem.subjectName = label.des
            // Leaves selected only the labels whose id matches the tapped one.
            problemFragment.model.subject.forEach { it.isSelected = (it.id == label.id) }
            problemFragment.model.subjectSuccess.value = true
            problemFragment.model.checkLabel()
        }
    }
}
