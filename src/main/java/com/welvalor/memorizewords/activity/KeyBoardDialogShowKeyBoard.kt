/*
 * Wraps the activity's showKeyBoard call as a no-argument function object.
 */
package com.welvalor.memorizewords.activity

class KeyBoardDialogShowKeyBoard(private val activity: BreakThrough5WriteActivity) : () -> Unit {
    override fun invoke() {
        activity.showKeyBoard()
    }
}
