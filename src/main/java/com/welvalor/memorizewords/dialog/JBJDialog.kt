/*
 * Slide-up text editor that shows preset text in a length-limited field and reports either the
 * trimmed text or a confirmed delete to callbacks. onCreateDialog sets keyboard behaviour, view()
 * fills the lazily built container, and onViewCreated wires the delete, cancel and sure buttons.
 */
package com.welvalor.memorizewords.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.container.dialog.JBJDialogContainer
import com.welvalor.memorizewords.model.CloseAbleModel
import com.evrorel.display.extension.dp

class JBJDialog(
    val text: String = "",
    val length: Int = 150,
    val type: Int = 1,
    val keyboard: Boolean = true,
    val autoClose: Boolean = true,
    val sure: (String) -> Unit = {},
    val delete: () -> Unit = {}
) : MyBaseDialogFragment(644.dp, 600.dp, R.style.dialog_up_slip_anim) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let {
            // When keyboard is true, the soft keyboard is forced visible. When false, only
            // FLAG_ALT_FOCUSABLE_IM is cleared, which does not itself hide the keyboard.
            if (keyboard) {
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            } else {
                it.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            }
        }
        return dialog
    }

    private val container by lazy { JBJDialogContainer(requireActivity()) }
    override fun view() = container.apply {
        this.text.apply {
            setText(this@JBJDialog.text)
            // The filter is set after setText, so the preset text is not cut. Only later edits are
            // limited to length characters, which defaults to 150.
            filters = arrayOf(InputFilter.LengthFilter(length))
            // EditText 获取焦点
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.delete.setOnClickListener {
            val dialog = HintDialog9(
                "",
                "确定删除当前单词下的\n笔记内容吗？",
                "取消",
                "确认",
                {
                    // This runs only after the nested confirmation is accepted, and it then closes
                    // this dialog as well.
                    delete()
                    dismiss()
                },
            )
            dialog.show(childFragmentManager)
        }
        container.cancel.setOnClickListener {
            dismiss()
        }
        container.sure.setOnClickListener {
            sure(container.text.text.toString().trim())
            // The text is trimmed before it reaches sure. With autoClose false, the dialog stays
            // open for further edits.
            if (autoClose) dismiss()
        }
    }

    private val model by viewModels<CloseAbleModel>()
    override fun getBaseModel() = model
}
