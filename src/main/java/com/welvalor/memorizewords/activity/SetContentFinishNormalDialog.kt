/*
 * Finish handler for the normal-mode dialog that simply closes the activity.
 */
package com.welvalor.memorizewords.activity

internal class SetContentFinishNormalDialog(private val activity: BreakThrough6Activity) :
    () -> Unit{
    override fun invoke() {
        activity.finish()
    }
}
