/*
 * Finish handler for the mode-4 dialog that just closes the activity.
 */
package com.welvalor.memorizewords.activity

internal class SetContentFinishDialog(private val activity: BreakThrough6Activity) :
    () -> Unit{
    override fun invoke() {
        activity.finish()
    }
}
