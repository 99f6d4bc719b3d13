/*
 * Function object that opens PayVipActivity from the camera activity when invoked.
 */
package com.welvalor.qxb.activity

import android.content.Intent

class OpenPayVipAction(private val activity: CameraActivity2) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, PayVipActivity::class.java))
    }
}
