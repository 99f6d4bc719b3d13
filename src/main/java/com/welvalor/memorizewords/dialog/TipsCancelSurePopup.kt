/*
 * Centered cancel/confirm popup. Each button first calls its matching listener method and then
 * dismisses, so the listener runs while the popup is still showing.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.lxj.xpopup.core.CenterPopupView
import com.welvalor.memorizewords.R

class TipsCancelSurePopup(context: Context, var listener: OnResultListener) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tips_cancel_sure
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<AppCompatImageView>(R.id.iv_cancel).setOnClickListener {
            listener.onCancel()
            dismiss()
        }
        findViewById<AppCompatImageView>(R.id.iv_confirm).setOnClickListener {
            listener.onConfirm()
            dismiss()
        }
    }

    /**
     * Neither method receives an argument, so a caller tells the two outcomes apart only by which
     * method is called.
     */
    interface OnResultListener {
        fun onCancel()
        fun onConfirm()
    }
}
