/*
 * Collects a line of text in a dialog and hands the trimmed value to listener. The container is
 * built lazily, filled and focused in view(), and its buttons are wired in onViewCreated. Window
 * keyboard behaviour is set when the dialog is created.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.R
import com.welvalor.qxb.container.InputDialog2Container
import com.evrorel.display.extension.dp

class InputDialog2(val text: String = "", val hint: String = "", val length: Int = 40, val type: Int = EditorInfo.TYPE_CLASS_TEXT, val keyboard: Boolean = false, val autoClose: Boolean = true, val listener: (String) -> Unit) : MyBaseDialogFragment(500.dp, 360.dp, R.style.dialog_up_slip_anim) {
    /**
     * Lazy, so requireActivity() first runs on use, which requires the fragment to be attached by
     * then.
     */
    private val container: InputDialog2Container by lazy { InputDialog2Container(requireActivity()) }
    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        // keyboard = true forces the soft keyboard open; otherwise clearing FLAG_ALT_FOCUSABLE_IM
        // lets the focused field use the input method without forcing it open.
        window?.run { if (keyboard) setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE) else clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM) }
    }

    override fun view() = container.apply {
        content.setText(text)
        content.hint = hint
        // The initial text is set before this filter, so only later edits are capped at length
        // characters.
        content.filters = arrayOf(InputFilter.LengthFilter(length))
        content.inputType = type
        content.isFocusable = true
        content.isFocusableInTouchMode = true
        content.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.run {
            cancel.setOnClickListener { dismiss() }
            sure.setOnClickListener {
                content.text.toString().trim().let {
                    // Input is trimmed first, so "  " becomes empty: the hint is shown as a
                    // warning, listener is skipped and the dialog stays open.
                    if (it.isEmpty()) ToasterUtils.warning(hint) else {
                        listener(it)
                        // With autoClose false the dialog remains after listener runs, leaving
                        // dismissal to the caller.
                        if (autoClose) dismiss()
                    }
                }
            }
        }
    }
}
