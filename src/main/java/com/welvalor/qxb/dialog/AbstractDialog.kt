/*
 * A dialog fragment that asks the user to enter text. Constructor arguments set the title, button
 * labels, initial text, hint, input type and a maximum length. view() copies them into the
 * AbstractDialogContainer's views, and onViewCreated wires the two buttons to the sure and cancel
 * callbacks. A counter label shows the current length against the maximum.
 */
package com.welvalor.qxb.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.container.AbstractDialogContainer
import com.welvalor.qxb.model.BaseModel
import com.evrorel.display.extension.dp

@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter", "LocalVariableName", "unused")
class AbstractDialog(
    val title: String = "",
    val text: String = "",
    val hint: String = "",
    val cancelText: String = "取消",
    val sureText: String = "确定",
    val length: Int = 20,
    val type: Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE,
    val keyboard: Boolean = false,
    val autoClose: Boolean = true,
    val sure: (text: String) -> Unit = {},
    val cancel: () -> Unit = {}
) : MyBaseDialogFragment(604.dp, 540.dp, R.style.dialog_up_slip_anim) {
    private val container by lazy { AbstractDialogContainer(requireActivity()) }
    private val model by viewModels<BaseModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // When keyboard is true, the soft keyboard is asked to show as soon as the window appears.
        // Otherwise FLAG_ALT_FOCUSABLE_IM is cleared, so the edit text can still work with the
        // input method.
        dialog.window?.apply {
            if (keyboard) setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            ) else clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        }
        return dialog
    }

    override fun view() = container.apply {
        title.text = this@AbstractDialog.title
        cancel.text = cancelText
        sure.text = sureText
        text.apply {
            // After each edit the counter is rewritten. For example, 7 characters with length 20
            // shows "7/20".
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    "${s?.length ?: 0}/${this@AbstractDialog.length}".also { limit.text = it }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            setText(this@AbstractDialog.text)
            hint = this@AbstractDialog.hint
            inputType = this@AbstractDialog.type
            // LengthFilter blocks edits that would take the text past length characters.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(this@AbstractDialog.length))
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        // The counter is set from the constructor text directly, so it is filled in before any
        // edit.
        limit.text = "${this@AbstractDialog.text.length}/${this@AbstractDialog.length}"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.cancel.setOnClickListener {
            cancel()
            dismiss()
        }
        container.sure.setOnClickListener {
            // Surrounding whitespace is trimmed, so "  ab " reaches sure as "ab". With autoClose
            // false the dialog stays open, and sure can be called again.
            val text = container.text.text.toString().trim()
            this.sure(text)
            if (autoClose) dismiss()
        }
    }

    override fun getBaseModel() = model
}
