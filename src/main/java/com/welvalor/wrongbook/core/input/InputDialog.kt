/*
 * A dialog that hosts Container to let the user enter a single line of text. view() fills the
 * field with the initial text, hint, maximum length and input type, and onViewCreated then wires
 * up the two buttons. Pressing sure hands the trimmed input to listener. The keyboard flag chooses
 * whether the soft keyboard is forced open.
 */
package com.welvalor.wrongbook.core.input

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.WindowManager
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.helper.Toast
import com.evrorel.display.extension.dp

class InputDialog(
    val text: String = "",
    val hint: String = "",
    val length: Int = 40,
    val type: Int = InputType.TYPE_CLASS_TEXT,
    val keyboard: Boolean = false,
    val autoClose: Boolean = true,
    val listener: (content: String) -> Unit
) : Dialog(500.dp, 492.dp, R.style.dialog_up_slip_anim) {

    /**
     * Built lazily with requireActivity(), so it is first created inside view(), once the dialog
     * is attached; view() and onViewCreated then work on the same instance.
     */
    private val container by lazy { Container(requireActivity()) }

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // When the flag is false, clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window take
            // input-method focus, so the edit field can still bring up the keyboard.
            if (keyboard) setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            else clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        }
        return dialog
    }

    override fun view(): View {
        container.content.apply {
            setText(this@InputDialog.text)
            hint = this@InputDialog.hint
            // Replaces any filters already on the field; with the default, input is capped at 40
            // characters.
            filters = arrayOf(InputFilter.LengthFilter(length))
            inputType = type
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.cancel.setOnClickListener {
            dismiss()
        }
        container.sure.setOnClickListener {
            // Trimming means input that is only spaces counts as empty: the listener is not
            // called, and the hint is shown as the warning.
            val content = container.content.text.toString().trim()
            if (content.isEmpty()) Toast.warning(hint)
            else {
                listener.invoke(content)
                // With autoClose false the dialog stays open after listener runs, and closing it
                // is left to the caller.
                if (autoClose) dismiss()
            }
        }
    }
}
