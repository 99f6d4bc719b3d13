/*
 * Text-entry dialog fragment that prefills an input field and sets its length cap and input type
 * from constructor options. It hands the trimmed, non-empty text to listener. Cancel just
 * dismisses. Confirm dismisses only when autoClose is true, so the caller can keep the dialog open
 * after receiving a value.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.WindowManager
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.R
import com.welvalor.qxb.container.InputDialogContainer
import com.evrorel.display.extension.getDp

class InputDialog(
    val text: String = "", val hint: String = "", val length: Int = 40,
    val type: Int = InputType.TYPE_CLASS_TEXT,
    val keyboard: Boolean = false, val autoClose: Boolean = true,
    val listener: (String) -> Unit
) : MyBaseDialogFragment(
    width = 500.getDp(),
    height = 492.getDp(),
    animation = R.style.dialog_up_slip_anim
) {

    private val container by lazy { InputDialogContainer(requireActivity()) }

    // Either force the soft keyboard open or let the dialog's window receive IME input
    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        window?.run {
            if (keyboard) {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            } else {
                clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            }
        }
    }

    override fun view() = container.apply {
        content.run {
            // The label is needed because inside content.run a bare text or hint would mean the
            // field's own properties.
            setText(this@InputDialog.text)
            setHint(this@InputDialog.hint)
            // The filter is installed after setText, so the length cap applies to later edits, not
            // to the prefilled text. The default cap is 40 characters.
            filters = arrayOf(InputFilter.LengthFilter(length))
            inputType = type
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.cancel.setOnClickListener {
            dismiss()
        }
        container.sure.setOnClickListener {
            // The text is trimmed before the check, so "  ab " reaches listener as "ab". Input of
            // only spaces counts as empty and triggers a warning that shows the hint text.
            container.content.text.toString().trim().run {
                if (isEmpty()) {
                    ToasterUtils.warning(hint)
                } else {
                    listener(this)
                    if (autoClose) {
                        dismiss()
                    }
                }
            }
        }
    }
}
