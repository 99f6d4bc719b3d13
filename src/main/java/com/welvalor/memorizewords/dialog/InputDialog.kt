/*
 * A reusable text-input dialog with a fixed size and a slide animation. The constructor values set
 * the initial text, hint, maximum length, input type, keyboard behaviour and whether the dialog
 * closes after confirming. view() fills the shared container's content field. onViewCreated wires
 * cancel and confirm on that same container. A confirmed entry is trimmed and passed to listener
 * only when non-empty.
 */
package com.welvalor.memorizewords.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.WindowManager
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.container.dialog.InputDialogContainer
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.display.extension.dp

class InputDialog(
    val text: String = "",
    val hint: String = "",
    val length: Int = 40,
    val type: Int = InputType.TYPE_CLASS_TEXT,
    val keyboard: Boolean = false,
    val autoClose: Boolean = true,
    val listener: (String) -> Unit,
) : MyBaseDialogFragment(
    500.dp,
    492.dp,
    R.style.dialog_up_slip_anim
) {

    /**
     * This is built from requireActivity, so it must first be reached after the fragment is
     * attached. Both view() and onViewCreated use this single instance.
     */
    private val container by lazy {
        InputDialogContainer(requireActivity())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // If the dialog has no window, neither keyboard setting is applied.
            it.window?.also { window ->
                if (keyboard) {
                    // With keyboard true, the soft keyboard is forced visible when the dialog
                    // appears.
                    window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    )
                } else {
                    // Otherwise this flag is only cleared, which keeps the window able to use the
                    // input method without forcing the keyboard open.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                }
            }
        }
    }

    override fun view(): View = container.also {
        with(it.content) {
            setText(this@InputDialog.text)
            hint = this@InputDialog.hint
            // These filters are assigned after setText, so the cap (40 characters by default)
            // applies to later edits rather than to the initial text.
            filters = arrayOf(
                InputFilter.LengthFilter(length)
            )
            inputType = this@InputDialog.type
            isFocusable = true
            // 设置为可获取焦点状态
            isFocusableInTouchMode = true
            // 获取光标焦点
            requestFocus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(container) {
            cancel.setOnClickListener {
                dismiss()
            }
            sure.setOnClickListener {
                // Because the text is trimmed, input made only of spaces counts as empty, and "
                // ab " reaches the listener as "ab".
                val text = content.text.toString().trim()
                if (text.isEmpty()) {
                    ToasterUtilsI.warning(hint)
                } else {
                    // The listener runs before any dismiss, so it still sees the dialog open.
                    listener.invoke(text)
                    //在调用listener后需要判断是否关闭Dialog
                    if (autoClose) {
                        dismiss()
                    }
                }
            }
        }
    }

}
