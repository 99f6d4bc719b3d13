/*
 * Launches MainActivity from the captured activity, and the value it is called with goes unused.
 */
package com.welvalor.memorizewords.activity

import kotlin.jvm.internal.Lambda

class BreakThrough4ActivitySetContent461(private val activity: BreakThrough4Activity) :
    Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        MainActivity.startActivity(activity.mActivity)
    }
}
