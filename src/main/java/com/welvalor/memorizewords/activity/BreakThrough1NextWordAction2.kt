/*
 * Takes the same two steps as BreakThrough1NextWordAction1: currentPosition plus one, then
 * setContent.
 */
package com.welvalor.memorizewords.activity

internal class BreakThrough1NextWordAction2(private val activity: BreakThrough1Activity):()->Unit{
    override fun invoke() {
        activity.currentPosition += 1
        activity.setContent()
    }
}
