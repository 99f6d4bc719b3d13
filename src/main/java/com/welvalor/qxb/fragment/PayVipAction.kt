/*
 * Action that opens PayVipActivity from the fragment's activity with no extras.
 */
package com.welvalor.qxb.fragment

import android.content.Intent
import com.welvalor.qxb.activity.PayVipActivity

class PayVipAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.mActivity, PayVipActivity::class.java))
    }
}
