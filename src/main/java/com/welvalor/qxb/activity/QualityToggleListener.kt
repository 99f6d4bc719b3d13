/*
 * Ignores the boolean argument and triggers the quality icon's click handler.
 */
package com.welvalor.qxb.activity

private class QualityToggleListener(private val activity: CameraActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.viewBinding.ivQuality.callOnClick()
    }
}
