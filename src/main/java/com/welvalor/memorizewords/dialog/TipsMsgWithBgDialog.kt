/*
 * Shows a non-cancelable tips dialog whose next button clears the stored modify-plan-to-study tip
 * flag, dismisses, and then calls the caller's listener.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.databinding.DialogTipsMsgWithBgBinding
import com.welvalor.memorizewords.mmkv.setModifyPlanToStudyTips

class TipsMsgWithBgDialog(private val context: Context, val listener: () -> Unit) :
    ViewBindingDialog<DialogTipsMsgWithBgBinding>(context) {
    init {
        // With cancel turned off, the next button is the exit this class provides, so the stored
        // flag and the listener are both reached through it.
        setCancelAble(false)
        setWidthPercent(0.8647f, SizeUtils.dp2px(308f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivNext.setOnClickListener {
            // The flag is stored as false before dismiss and listener, so it is already saved when
            // the listener runs.
            setModifyPlanToStudyTips(false)
            dismiss()
            listener.invoke()
        }
    }
}
