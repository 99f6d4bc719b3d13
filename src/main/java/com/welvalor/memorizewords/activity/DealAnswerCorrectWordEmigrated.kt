/*
 * Forwards an Int and the activity's unitId to model.wordEmigratedTemporarily, passing a callback
 * that opens the main screen.
 */
package com.welvalor.memorizewords.activity

class DealAnswerCorrectWordEmigrated(private val activity: BreakThrough5WriteActivity) : (Int) -> Unit {
    override fun invoke(value: Int) {
        activity.run {
            model.wordEmigratedTemporarily(
                value,
                unitId,
                DealAnswerCorrectOpenMain(activity)
            )
        }
    }
}
