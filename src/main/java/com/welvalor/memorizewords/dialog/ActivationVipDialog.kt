/*
 * Activation prompt dialog with optional body text. Cancel only closes it, while the activation
 * button closes it and then notifies the caller through the nested OnClickListener interface.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.databinding.DialogActivationVipBinding

class ActivationVipDialog(context: Context, val content: String? = null, private var onClickListener: OnClickListener) :
    ViewBindingDialog<DialogActivationVipBinding>(context) {

    init {
        setWidthPercent(0.8647f, SizeUtils.dp2px(308.0f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When content is null the text from the layout stays in place, so callers pass a string
        // only to replace it.
        if (null != content) {
            viewBinding.tvContent.text = content
        }
        //取消
        viewBinding.stvCancel.setOnClickListener { dismiss() }
        //激活
        viewBinding.stvYes.setOnClickListener {
            dismiss()
            onClickListener?.onActivation()
        }
    }

    /**点击事件监听器*/
    interface OnClickListener {
        fun onActivation()
    }
}
