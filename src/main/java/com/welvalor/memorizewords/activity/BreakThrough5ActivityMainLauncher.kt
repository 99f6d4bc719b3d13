/*
 * Ignores its argument and starts MainActivity from the activity's mActivity, which must not be
 * null.
 */
package com.welvalor.memorizewords.activity

class BreakThrough5ActivityMainLauncher(private val activity: BreakThrough5Activity) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        MainActivity.startActivity(activity.mActivity!!)
    }
}
