/*
 * Confirmation dialog shown around activation: it fills in a fixed notice text and closes on
 * cancel. On confirm it closes itself and then runs the caller's onConfirmClick callback.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.databinding.DialogActivationCodeTipsBinding

class ActivationCodeTipsDialog(context: Context, val onConfirmClick: () -> Unit) :
    ViewBindingDialog<DialogActivationCodeTipsBinding>(context) {

    init {
        setWidthPercent(0.96135265f, SizeUtils.dp2px(308.0f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //取消
        viewBinding.tvCancel.setOnClickListener { dismiss() }
        viewBinding.tvScontent.text = "感谢选择巧学背单词，您激活后，为保证您的相关权益，请务必添加客服微信，可以点击“我的”右上角有客服的添加方式，如果已经添加，无需重复添加，也可以直接输入13000000000添加。祝福万事如意！鹏程万里！"
        //确定
        viewBinding.llYes.setOnClickListener {
            // The dialog is dismissed before onConfirmClick runs, so the callback never starts
            // while this dialog is still treated as open.
            dismiss()
            onConfirmClick()
        }
    }
}
