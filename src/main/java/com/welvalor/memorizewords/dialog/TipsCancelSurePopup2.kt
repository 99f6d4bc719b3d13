/*
 * Shows a centered XPopup dialog with a caller-supplied message and two image buttons, and reports
 * the user's choice through OnResultListener. XPopup inflates the layout named by getImplLayoutId
 * before it calls onCreate, which is why the views are looked up there.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context

import androidx.appcompat.widget.AppCompatImageView

import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.welvalor.memorizewords.R

class TipsCancelSurePopup2(context: Context, var listener: OnResultListener, var tipsStr:String) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tips_cancel_sure2
    }

    override fun onCreate() {
        super.onCreate()
        val tvInput = findViewById<ShapeTextView>(R.id.tv_input)
        tvInput.text = tipsStr

        val ivCancel = findViewById<AppCompatImageView>(R.id.iv_cancel)
        val ivConfirm = findViewById<AppCompatImageView>(R.id.iv_confirm)

        // Each button notifies the listener first and then dismisses, so the callback runs while
        // the popup is still showing.
        ivCancel.setOnClickListener {
            listener.onCancel();
            dismiss()
        }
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
