/*
 * Ignores its argument and starts MainActivity from the activity's mActivity.
 */
package com.welvalor.memorizewords.activity

class DealAnswerCorrectOpenMain(private val activity: BreakThrough5WriteActivity) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        MainActivity.startActivity(activity.mActivity)
    }

}
