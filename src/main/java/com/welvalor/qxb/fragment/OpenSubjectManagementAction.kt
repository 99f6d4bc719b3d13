/*
 * Action that starts SubjectManagementActivity from the fragment, using the fragment's host
 * activity as the intent's context.
 */
package com.welvalor.qxb.fragment

import android.content.Intent
import com.welvalor.qxb.activity.SubjectManagementActivity

class OpenSubjectManagementAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment?.apply {
            startActivity(
                Intent(
                    activity,
                    SubjectManagementActivity::class.java
                )
            )
        }
    }
}
