/*
 * Opens MainActivity from the captured activity and ignores the single argument it is invoked
 * with.
 */
package com.welvalor.memorizewords.activity

import kotlin.jvm.internal.Lambda

class BreakThrough4ActivitySetContent421(private val activity: BreakThrough4Activity) :
    Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        MainActivity.startActivity(activity.mActivity)
    }
}
