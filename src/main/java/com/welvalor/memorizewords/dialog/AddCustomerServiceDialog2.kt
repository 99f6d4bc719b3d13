/*
 * Follow-up customer-service dialog that records the user's answer. Confirming marks the prompt as
 * shown. Declining or closing does not set that flag and instead stores the current time through
 * setShowedAddCustomerServiceTime.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.databinding.DialogAddCustomerService2Binding
import com.welvalor.memorizewords.mmkv.setIsShowedAddCustomerService
import com.welvalor.memorizewords.mmkv.setShowedAddCustomerServiceTime

/**
 * 学习时-添加客服弹窗2
 */
class AddCustomerServiceDialog2(context: Context) :
    ViewBindingDialog<DialogAddCustomerService2Binding>(context) {

    init {
        setCancelAble(false)
        setWidthPercent(0.8647f, SizeUtils.dp2px(308.0f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //我知道了
        viewBinding.gtv0.setOnClickListener {
            dismiss()
            setIsShowedAddCustomerService(true)
        }

        //再想想
        viewBinding.gtv1.setOnClickListener {
            // Delegates to the close icon so declining and closing share one path: both dismiss
            // the dialog and save System.currentTimeMillis() without setting the shown flag.
            viewBinding.ivClose.callOnClick()
        }

        viewBinding.ivClose.setOnClickListener {
            dismiss()
            setShowedAddCustomerServiceTime(System.currentTimeMillis())
        }
    }
}
