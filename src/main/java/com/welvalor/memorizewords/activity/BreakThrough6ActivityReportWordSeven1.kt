/*
 * Advances currentPosition by one before calling setContent, so the redraw happens at the new
 * position.
 */
package com.welvalor.memorizewords.activity

class BreakThrough6ActivityReportWordSeven1(private val activity: BreakThrough6Activity) : Function0<Unit> {
    override fun invoke() {
        activity.currentPosition++
        activity.setContent()
    }
}
