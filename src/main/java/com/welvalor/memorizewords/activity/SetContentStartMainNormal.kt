/*
 * A normal-mode callback that ignores its data and opens MainActivity.
 */
package com.welvalor.memorizewords.activity

internal class SetContentStartMainNormal(private val activity: BreakThrough6Activity) :
    (Any?) -> Unit{
    override fun invoke(data:Any?) {
        MainActivity.startActivity(activity.mActivity);
    }
}
