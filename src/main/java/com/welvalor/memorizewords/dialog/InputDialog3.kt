/*
 * Shows a plain dialog with a title, one text field and a cancel and a sure button, laid out
 * through a generated view binding. The width is set once at construction, and onCreate applies
 * the keyboard mode, wires both buttons and fills the field from the constructor values. Only a
 * non-blank trimmed input reaches onConfirmClick, and the dialog is dismissed first.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.WindowManager
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.databinding.DialogInput3Binding
import com.welvalor.memorizewords.utils.ToasterUtilsI

class InputDialog3(
    context: Context,
    private val title: String,
    private val content: String? = null,
    private val hint: String? = null,
    private val inputLength: Int = 40,
    private val type: Int = InputType.TYPE_CLASS_TEXT,
    private val showKeyboard: Boolean = false,
    private val onConfirmClick: (String) -> Unit
) : ViewBindingDialog<DialogInput3Binding>(context) {
    init {
        // The 308dp value is converted to pixels before it is passed alongside the 0.888888 ratio.
        setWidthPercent(WIDTH_PERCENT, SizeUtils.dp2px(WIDTH_DP.toFloat()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            // showKeyboard defaults to false here, so unless a caller asks, the field gets focus
            // but the keyboard is not forced open.
            if (showKeyboard) {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            } else {
                clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            }
        }
        viewBinding.run {
            stvCancel.setOnClickListener {
                dismiss()
            }
            stvSure.setOnClickListener {
                // The safe calls turn a null text into null, which isNullOrEmpty treats the same
                // as blank input.
                val input = setContent.text?.toString()?.trim()
                if (input.isNullOrEmpty()) {
                    // When hint is null or empty, blank input does nothing at all: no warning, and
                    // the dialog stays open.
                    if (!hint.isNullOrEmpty()) ToasterUtilsI.warning(hint)
                } else {
                    // dismiss runs before the callback, so onConfirmClick gets the trimmed input
                    // while the dialog is already closing.
                    dismiss()
                    onConfirmClick(input)
                }
            }
            tvTitle.text = title
            setContent.run {
                setText(content)
                // Inside setContent.run a bare hint would be the field's own hint, hence the
                // qualified reference to the dialog's value.
                setHint(this@InputDialog3.hint)
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(inputLength))
                inputType = type
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
        }
    }

    companion object {
        private const val WIDTH_PERCENT = 0.888888f
        private const val WIDTH_DP = 308
    }
}
