/*
 * Shows the Container as a dialog for entering one line of text and passes the trimmed result to
 * listener. Constructor values preset the text, hint, maximum length and input type, and decide
 * whether the keyboard is forced open and whether saving closes the dialog. view() sets up the
 * field and returns the container; onViewCreated then wires the two buttons.
 */
package com.welvalor.wrongbook.core.input.paper

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.WindowManager
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.helper.Toast
import com.evrorel.display.extension.dp

class InputPaperDialog(
    val text: String = "",
    val hint: String = "",
    val length: Int = 40,
    val type: Int = InputType.TYPE_CLASS_TEXT,
    val keyboard: Boolean = false,
    val autoClose: Boolean = true,
    val listener: (String) -> Unit,
) : Dialog(500.dp, 492.dp, R.style.dialog_up_slip_anim) {

    /**
     * Built on first read, in view(), when requireActivity has an activity to return.
     */
    private val container: Container by lazy {
        Container(requireActivity())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.run {
                if (keyboard) {
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                } else {
                    // Without keyboard, only FLAG_ALT_FOCUSABLE_IM is cleared and no soft-input
                    // state is requested.
                    clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                }
            }
        }
    }

    override fun view(): View {
        return container.content.run {
            setText(this@InputPaperDialog.text)
            setHint(this@InputPaperDialog.hint)
            // Filters are set after setText, so an initial text longer than length is not cut;
            // only later edits are capped.
            filters = arrayOf(InputFilter.LengthFilter(length))
            setInputType(type)
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            container
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.cancel.setOnClickListener { dismiss() }
        container.sure.setOnClickListener {
            // Trimmed, so a whitespace-only entry counts as empty and shows hint as a warning.
            val text = container.content.text.toString().trim()
            if (text.isEmpty()) {
                Toast.warning(hint)
            } else {
                listener(text)
                // With autoClose false the dialog stays open and listener can fire on each save.
                if (autoClose) {
                    dismiss()
                }
            }
        }
    }

}
