/*
 * Shows a titled text-entry dialog with caller-chosen button labels and separate callbacks for
 * confirm and cancel. The lazily built container gets its title, labels, initial text, length
 * limit and input type in view(), and its click handlers in onViewCreated. A fragment-scoped
 * BaseModel is created through viewModels() and handed to the base class via getBaseModel().
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.container.InputDialog3Container
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.model.BaseModel
import com.evrorel.display.extension.dp

class InputDialog3(val title: String = "", val text: String = "", val hint: String = "", val cancelText: String = "取消", val sureText: String = "确定", val length: Int = 40, val type: Int = EditorInfo.TYPE_CLASS_TEXT, val keyboard: Boolean = false, val autoClose: Boolean = true, val sure: (String) -> Unit = {}, val cancel: () -> Unit = {}) : MyBaseDialogFragment(604.dp, 418.dp, R.style.dialog_up_slip_anim) {
    // Built from requireActivity() on first access, so it must not be touched before the fragment
    // is attached.
    private val container: InputDialog3Container by lazy { InputDialog3Container(requireActivity()) }
    private val model: BaseModel by viewModels()
    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        // keyboard = true keeps the soft keyboard visible; otherwise clearing
        // FLAG_ALT_FOCUSABLE_IM lets the focused field reach the input method.
        window?.run { if (keyboard) setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE) else clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM) }
    }

    override fun view() = container.apply {
        // Inside apply, unqualified names resolve to the container first, so the dialog's own
        // properties are reached through this@InputDialog3.
        this.title.setText(this@InputDialog3.title)
        this.cancel.text = cancelText
        this.sure.text = sureText
        text.run {
            setText(this@InputDialog3.text)
            this.hint = this@InputDialog3.hint
            // Applied after setText, so the initial text is not cut; typing or pasting past length
            // characters is blocked.
            filters = arrayOf(InputFilter.LengthFilter(length))
            inputType = type
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.run {
            cancel.setOnClickListener {
                // The caller's cancel callback runs before the dialog is dismissed.
                this@InputDialog3.cancel()
                dismiss()
            }
            sure.setOnClickListener {
                text.text.toString().trim().let {
                    // Trimmed input that ends up empty, such as only spaces, shows the hint as a
                    // warning and leaves sure uncalled.
                    if (it.isEmpty()) hint.toastWarning() else {
                        this@InputDialog3.sure(it)
                        // Without autoClose the dialog stays open after sure, so the callback can
                        // reject the value and keep it shown.
                        if (autoClose) dismiss()
                    }
                }
            }
        }
    }

    override fun getBaseModel() = model
}
