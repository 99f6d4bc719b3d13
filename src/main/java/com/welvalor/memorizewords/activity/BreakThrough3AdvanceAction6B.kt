/*
 * Steps the activity's position forward by one, then redraws its content.
 */
package com.welvalor.memorizewords.activity

class BreakThrough3AdvanceAction6B(private val activity: BreakThrough3Activity) :
    () -> Unit {
    override fun invoke() {
        activity.currentPosition += 1
        activity.setContent()
    }
}
