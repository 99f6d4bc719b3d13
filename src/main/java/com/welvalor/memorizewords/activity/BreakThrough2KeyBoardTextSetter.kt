/*
 * Writes the given word into etWord of all four activity bindings; safe calls skip any binding or
 * field that is null.
 */
package com.welvalor.memorizewords.activity

private class BreakThrough2KeyBoardTextSetter(
    private val activity: BreakThrough2Activity,
) : (String) -> Unit {
    override fun invoke(word: String) {
        activity.viewBindingC?.etWord?.setText(word)
        activity.viewBindingP?.etWord?.setText(word)
        activity.viewBindingG?.etWord?.setText(word)
        activity.viewBindingG_Castle?.etWord?.setText(word)
    }
}
