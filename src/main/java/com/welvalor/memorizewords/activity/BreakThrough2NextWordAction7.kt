/*
 * Advances the activity's currentPosition by one, then calls setContent.
 */
package com.welvalor.memorizewords.activity

private class BreakThrough2NextWordAction7(
    private val activity: BreakThrough2Activity,
) : () -> Unit {
    override fun invoke() {
        activity.currentPosition += 1
        activity.setContent()
    }
}
