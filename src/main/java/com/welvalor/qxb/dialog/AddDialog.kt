/*
 * Collects a required name and two optional labels, then submits them through AddDialogModel.
 * view() sets up the fields from the constructor's length and input type, and onViewCreated wires
 * the buttons. Cancel runs cancel() and closes at once. A confirm only closes once the model's
 * success LiveData emits.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.AddDialogContainer
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.model.AddDialogModel
import com.evrorel.display.extension.getDp

class AddDialog(
    val cancelText: String = "取消", val sureText: String = "确定",
    val length: Int = 40, val type: Int = InputType.TYPE_CLASS_TEXT,
    val keyboard: Boolean = false, val autoClose: Boolean = true,
    val sure: () -> Unit = {}, val cancel: () -> Unit = {}
) : MyBaseDialogFragment(getDp(604), getDp(646), R.style.dialog_up_slip_anim) {

    // With keyboard set, the soft keyboard is shown whenever the window gains focus; otherwise
    // FLAG_ALT_FOCUSABLE_IM is cleared so the fields can use the input method.
    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        window?.apply {
            if (keyboard) {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            } else {
                clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            }
        }
    }

    override fun getBaseModel(): CoreModel = model
    private val container by lazy { AddDialogContainer(requireActivity()) }
    // Scoped to this fragment and handed to the base class through getBaseModel.
    private val model: AddDialogModel by viewModels()

    override fun view(): View = container.apply {
        title.text = "新建分类"
        cancel.text = cancelText
        sure.text = sureText
        // All three fields share one limit: with the default 40, typed or pasted text past 40
        // characters is cut off.
        text.filters = arrayOf(InputFilter.LengthFilter(length))
        text.inputType = type
        text.hint = "请输入分类名称"
        text.isFocusable = true
        text.isFocusableInTouchMode = true
        text.requestFocus()
        label1.filters = arrayOf(InputFilter.LengthFilter(length))
        label1.inputType = type
        label1.hint = "请输入标签1（非必填）"
        label2.filters = arrayOf(InputFilter.LengthFilter(length))
        label2.inputType = type
        label2.hint = "请输入标签2（非必填）"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the only path from a confirm to sure() and dismiss(); until success emits, the
        // dialog stays open with its input.
        model.success.observe(this) {
            sure()
            dismiss()
        }
        container.cancel.setOnClickListener {
            cancel()
            dismiss()
        }
        container.sure.setOnClickListener {
            // Only the name is checked: a blank name trims to empty, shows its hint as a warning
            // and stops, while blank labels are sent as empty strings.
            container.text.text.toString().trim().let {
                if (it.isEmpty()) {
                    container.text.hint.toString().toastWarning()
                    return@setOnClickListener
                }
                model.addMaterial(it, container.label1.text.toString().trim(), container.label2.text.toString().trim())
            }
        }
    }
}
