/*
 * Opens the VIP payment screen from the paper activity, without extras and without waiting for a
 * result.
 */
package com.welvalor.qxb.activity

import android.content.Intent

internal class PaperActivityPayVip(private val activity: PaperActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity.mActivity, PayVipActivity::class.java))
    }
}
