package com.welvalor.memorizewords.activity

/**
 * Sets the same string on the word field of all three bindings; the safe calls skip any null
 * binding or field.
 */
class KeyBoardDialogSetText(private val activity: BreakThrough5WriteActivity) : (String) -> Unit {
    override fun invoke(string: String) {
        activity.viewBindingC?.etWord?.setText(string)
        activity.viewBindingG?.etWord?.setText(string)
        activity.viewBindingG_Castle?.etWord?.setText(string)
    }
}
