/*
 * Moves the activity to the next position and redraws its content.
 */
package com.welvalor.memorizewords.activity

internal class ReportWordNextStep(private val activity: BreakThrough6Activity) :
    () -> Unit{
    override fun invoke() {
        activity.currentPosition++

        activity.setContent();
    }
}
