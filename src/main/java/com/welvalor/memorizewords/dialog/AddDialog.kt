/*
 * Shows a text-entry dialog whose title, button labels and edit field are filled from constructor
 * values in view(). onViewCreated wires the clicks. The sure button runs sure and closes. The
 * cancel button checks the trimmed input and passes it to cancel, prefixed with the select view's
 * state. The fragment supplies a CloseAbleModel as its base model and sets the window's keyboard
 * behaviour when the dialog is created.
 */
package com.welvalor.memorizewords.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.container.dialog.AddDialogContainer
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CloseAbleModel
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.display.extension.dp

class AddDialog(
    val title: String = "",
    val text: String = "",
    val hint: String = "",
    val cancelText: String = "取消",
    val sureText: String = "确定",
    val length: Int = 40,
    val type: Int = InputType.TYPE_CLASS_TEXT,
    val keyboard: Boolean = true,
    val autoClose: Boolean = true,
    val sure: () -> Unit = {},
    val cancel: (select: String) -> Unit = {},
) : MyBaseDialogFragment(
    604.dp,
    500.dp,
    R.style.dialog_up_slip_anim
) {

    // Built on first use from the host activity, so it must not be touched before the fragment is
    // attached; view() and onViewCreated then share this one instance.
    private val container: AddDialogContainer by lazy {
        AddDialogContainer(requireActivity())
    }

    private val model: CloseAbleModel by viewModels()

    override fun getBaseModel(): BaseModel = model

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.apply {
                // When keyboard is true, the soft keyboard is forced to show once the window gains
                // focus; otherwise FLAG_ALT_FOCUSABLE_IM is cleared instead.
                if (keyboard) {
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                } else {
                    clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                }
            }
        }
    }

    override fun view(): View {
        container.title.text = title
        container.cancel.text = cancelText
        container.sure.text = sureText
        container.text.apply {
            setText(this@AddDialog.text)
            hint = this@AddDialog.hint
            // This replaces any existing filters; with the default length of 40, at most 40
            // characters can be typed.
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
        container.select.setOnClickListener {
            it.select()
        }
        // Both hint labels forward to the select view's click listener, so all three share one
        // handler.
        container.selectHint1.setOnClickListener {
            container.select.callOnClick()
        }
        container.selectHint2.setOnClickListener {
            container.select.callOnClick()
        }
        container.sure.setOnClickListener {
            sure()
            dismiss()
        }
        container.cancel.setOnClickListener {
            // Whitespace-only input counts as empty: a warning shows the hint text, cancel is not
            // called and the dialog stays open. For "  apple " with select not selected, cancel
            // receives "false,apple".
            val input = container.text.text.toString().trim()
            if (input.isEmpty()) {
                ToasterUtilsI.warning(hint)
                return@setOnClickListener
            }
            // Result is passed as "<selected>,<trimmed input>"
            cancel(container.select.isSelected.toString() + "," + input)
            if (autoClose) {
                dismiss()
            }
        }
    }
}
