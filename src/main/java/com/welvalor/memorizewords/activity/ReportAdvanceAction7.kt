/*
 * Advances the activity's currentPosition by one, then calls setContent.
 */
package com.welvalor.memorizewords.activity

class ReportAdvanceAction7(private val activity: BreakThrough7Activity) : () -> Unit {

    override fun invoke() {
        activity.currentPosition++
        activity.setContent()
    }
}
