/*
 * Callback that only forwards to the activity's showKeyBoard method.
 */
package com.welvalor.memorizewords.activity

internal class BreakThrough4ShowKeyBoardAction(val activity: BreakThrough4Activity) : () -> Unit {
    override fun invoke() {
        activity.showKeyBoard()
    }
}
