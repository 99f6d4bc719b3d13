/*
 * First prompt in a customer-service guide shown during study, and its two buttons split the flow.
 * The close icon hands off to AddCustomerServiceDialog2 for a follow-up. The next button records
 * the prompt as shown through the mmkv setter and then calls WeChatUtils1.gotoEnterpriseWechat().
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.DialogAddCustomerServiceBinding
import com.welvalor.memorizewords.mmkv.setIsShowedAddCustomerService
import com.welvalor.memorizewords.utils.WeChatUtils1

/**
 * 学习时-添加客服引导弹窗
 */
class AddCustomerServiceDialog(private val context: Context) :
    ViewBindingDialog<DialogAddCustomerServiceBinding>(context) {

    init {
        setCancelAble(false)
        setWidthPercent(0.8647f, SizeUtils.dp2px(308.0f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both images load as animated GIFs through Glide, with each request tied to the view
        // passed to with().
        Glide.with(viewBinding.ivGift).asGif().load(R.drawable.git_gift_red).into(viewBinding.ivGift)
        Glide.with(viewBinding.ivHand).asGif().load(R.drawable.gif_hand_white).into(viewBinding.ivHand)
        //去获取
        viewBinding.ivClose.setOnClickListener {
            dismiss()
            // The shown flag is not set on this path, so the follow-up dialog alone decides what
            // gets recorded.
            AddCustomerServiceDialog2(context).show()
        }
        //去添加
        viewBinding.ivNext.setOnClickListener {
            dismiss()
            setIsShowedAddCustomerService(true)
            WeChatUtils1.gotoEnterpriseWechat()
        }
    }
}
