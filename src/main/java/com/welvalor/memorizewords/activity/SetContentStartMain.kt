/*
 * A callback that ignores its data and starts MainActivity from the activity.
 */
package com.welvalor.memorizewords.activity

internal class SetContentStartMain(private val activity: BreakThrough6Activity) :
    (Any?) -> Unit{
    override fun invoke(data:Any?) {
        MainActivity.startActivity(activity.mActivity);
    }
}
