/*
 * Centered XPopup confirmation dialog with two image buttons that reports the choice through its
 * own OnResultListener; unlike TipsCancelSurePopup2, it takes no message from the caller.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context

import androidx.appcompat.widget.AppCompatImageView

import com.lxj.xpopup.core.CenterPopupView
import com.welvalor.memorizewords.R

class TipsDelCancelSurePopup(context: Context, var listener: OnResultListener) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tips_del_cancel_sure
    }

    override fun onCreate() {
        super.onCreate()
        val ivCancel = findViewById<AppCompatImageView>(R.id.iv_cancel)
        val ivConfirm = findViewById<AppCompatImageView>(R.id.iv_confirm)

        ivCancel.setOnClickListener {
            listener.onCancel();
            dismiss()
        }
        // Confirm calls onConfirm before dismissing, and the popup closes after either tap.
        ivConfirm.setOnClickListener {
            listener.onConfirm()
            dismiss()
        }
    }
    interface OnResultListener {
        fun onCancel()
        fun onConfirm()
    }
}
