/*
 * Wraps the activity's finish call as a no-argument function object.
 */
package com.welvalor.memorizewords.activity

class DealAnswerCorrectFinish(private val activity: BreakThrough5WriteActivity) : () -> Unit{
    override fun invoke() {
        activity.finish()
    }
}
