/*
 * Lets the activity's showKeyBoard be passed around as a no-argument function.
 */
package com.welvalor.memorizewords.activity

internal class BreakThrough1ShowKeyBoardAction(private val activity: BreakThrough1Activity):()->Unit{
    override fun invoke() {
        activity.showKeyBoard()
    }
}
