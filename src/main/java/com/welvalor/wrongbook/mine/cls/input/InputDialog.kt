/*
 * Shows a Container as a dialog, prefilling its edit field from the constructor arguments and
 * passing the trimmed text to listener when confirm is tapped. view() sets up the field and
 * returns the container, and onViewCreated wires the two buttons.
 */
package com.welvalor.wrongbook.mine.cls.input

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.WindowManager

import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.helper.Toast
import com.evrorel.display.extension.getDp

class InputDialog(
    val text: String = "",
    val hint: String = "",
    val length: Int = 40,
    val type: Int = InputType.TYPE_CLASS_TEXT,
    val keyboard: Boolean = false,
    val autoClose: Boolean = true,
    val listener: (String) -> Unit
) : Dialog(getDp(500), getDp(360), R.style.dialog_up_slip_anim) {

    private val container by lazy { Container(requireActivity()) }

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.run {
                // With keyboard set, the soft keyboard is asked to show when the window gains
                // focus; otherwise FLAG_ALT_FOCUSABLE_IM is cleared so the field can still use the
                // input method when tapped.
                if (keyboard) {
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                } else {
                    clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                }
            }
        }
    }

    override fun view(): View {
        container.content.run {
            setText(this@InputDialog.text)
            setHint(this@InputDialog.hint)
            // Replaces any existing filters with one cap of length characters.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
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
            val text = container.content.text.toString().trim()
            // Blank or whitespace-only input shows hint as a warning and leaves the dialog open;
            // listener runs only for non-empty text.
            if (text.isEmpty()) {
                Toast.warning(hint)
            } else {
                listener(text)
                if (autoClose) {
                    dismiss()
                }
            }
        }
    }
}
