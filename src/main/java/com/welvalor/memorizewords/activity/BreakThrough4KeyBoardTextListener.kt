/*
 * Writes the given text into etWord of each of the four bindings that is non-null, keeping them in
 * step.
 */
package com.welvalor.memorizewords.activity

internal class BreakThrough4KeyBoardTextListener(val activity: BreakThrough4Activity) : (String) -> Unit {
    override fun invoke(text: String) {
        activity.viewBindingC?.etWord?.setText(text)
        activity.viewBindingP?.etWord?.setText(text)
        activity.viewBindingG?.etWord?.setText(text)
        activity.viewBindingG_Castle?.etWord?.setText(text)
    }
}
