/*
 * Replaces the etWord text in all four activity bindings with the given string. Bindings that are
 * null are skipped by the safe calls.
 */
package com.welvalor.memorizewords.activity

/**
 * 键盘按键
 */
class BreakThrough6ActivityKeyBoardDialogText(private val activity: BreakThrough6Activity) : Function1<String, Unit> {
    override fun invoke(text: String) {
        activity.viewBindingC?.etWord?.setText(text)
        activity.viewBindingP?.etWord?.setText(text)
        activity.viewBindingG?.etWord?.setText(text)
        activity.viewBindingG_Castle?.etWord?.setText(text)
    }
}
