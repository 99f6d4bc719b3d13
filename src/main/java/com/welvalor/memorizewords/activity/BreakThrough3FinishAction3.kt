/*
 * Closes the activity by calling finish when invoked, doing nothing else.
 */
package com.welvalor.memorizewords.activity

class BreakThrough3FinishAction3(private val activity: BreakThrough3Activity) :
    () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
