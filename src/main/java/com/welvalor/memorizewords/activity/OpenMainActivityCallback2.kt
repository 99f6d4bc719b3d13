/*
 * Opens MainActivity using the activity's mActivity as context, whatever argument the callback
 * receives.
 */
package com.welvalor.memorizewords.activity

import android.content.Context

internal class OpenMainActivityCallback2(private val activity: BreakThrough1Activity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        MainActivity.startActivity(
            activity.mActivity as Context,
        )
    }
}
