/*
 * Copies the given word into the etWord field of each of the four view bindings, and the safe
 * calls skip any binding that is null.
 */
package com.welvalor.memorizewords.activity

class KeyBoardWordSetter(private val activity: BreakThrough7Activity) : (String) -> Unit {

    override fun invoke(hitWord: String) {
        activity.viewBindingC?.etWord?.setText(hitWord)
        activity.viewBindingP?.etWord?.setText(hitWord)
        activity.viewBindingG?.etWord?.setText(hitWord)
        activity.viewBindingG_Castle?.etWord?.setText(hitWord)
    }
}
