/*
 * Advances the activity to the next word by incrementing currentPosition and then calling
 * setContent.
 */
package com.welvalor.memorizewords.activity

internal class BreakThrough4ReportWordNext6(val activity: BreakThrough4Activity) : () -> Unit {
    override fun invoke() {
        activity.currentPosition++
        activity.setContent()
    }
}
