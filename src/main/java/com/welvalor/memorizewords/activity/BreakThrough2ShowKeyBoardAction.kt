/*
 * Wraps activity.showKeyBoard as a no-argument function value.
 */
package com.welvalor.memorizewords.activity

private class BreakThrough2ShowKeyBoardAction(
    private val activity: BreakThrough2Activity,
) : () -> Unit {
    override fun invoke() = activity.showKeyBoard()
}
