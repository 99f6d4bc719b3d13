/*
 * Starts MainActivity using the activity's mActivity, and disregards the one argument it receives.
 */
package com.welvalor.memorizewords.activity

import kotlin.jvm.internal.Lambda

class BreakThrough4ActivitySetContent441(private val activity: BreakThrough4Activity) :
    Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        MainActivity.startActivity(activity.mActivity)
    }
}
