/*
 * Writes the same text into the word field of each of the four layout bindings; any binding that
 * is null is skipped by the safe calls.
 */
package com.welvalor.memorizewords.activity

internal class BreakThrough1SetWordAction(private val activity: BreakThrough1Activity):(String)->Unit{
    override fun invoke(s:String) {
        activity.viewBindingC?.etWord?.setText(s)
        activity.viewBindingP?.etWord?.setText(s)
        activity.viewBindingG?.etWord?.setText(s)
        activity.viewBindingG_Castle?.etWord?.setText(s)
    }
}
