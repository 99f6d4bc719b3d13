/*
 * Routes a tap on a home-list subject to one of three screens. Nothing happens until the user is
 * logged in; after that, the subject's id and count pick the target.
 */
package com.welvalor.qxb.fragment

import android.content.Intent
import com.welvalor.qxb.activity.MainActivity
import com.welvalor.qxb.activity.SubjectManagementActivity
import com.welvalor.qxb.activity.WrongProblemActivity
import com.welvalor.qxb.adapter.SubjectAdapter6
import com.welvalor.qxb.bean.Content

class HomeFragmentSubjectListener internal constructor(
    private val fragment: HomeFragment
) : SubjectAdapter6.Listener {
    override fun onSubjectClick(subject: Content) {
        if (fragment.checkNotLogin()) {
            return
        }
        when {
            // An empty id opens subject management. Because it is checked before the count, it
            // wins when both match.
            subject.id == "" -> {
                fragment.startActivity(Intent(fragment.mActivity, SubjectManagementActivity::class.java))
            }
            subject.count == "0" -> {
                (fragment.mActivity as? MainActivity)?.showCameraHint()
            }
            else -> WrongProblemActivity.start(
                fragment.mActivity,
                subject.id,
                subject.des
            )
        }
    }
}
