/*
 * Wraps the activity's dealAnswerCorrect call as a no-argument function object.
 */
package com.welvalor.memorizewords.activity

class ReportWord5DealAnswerCorrect(private val activity: BreakThrough5WriteActivity) : () -> Unit {

    override fun invoke() {
        activity.dealAnswerCorrect()
    }
}
