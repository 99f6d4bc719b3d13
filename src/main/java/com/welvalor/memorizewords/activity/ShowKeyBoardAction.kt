/*
 * Wraps the activity's showKeyBoard call as a function object that takes no arguments.
 */
package com.welvalor.memorizewords.activity

class ShowKeyBoardAction(private val activity: BreakThrough7Activity) : () -> Unit {

    override fun invoke() {
        activity.showKeyBoard()
    }
}
