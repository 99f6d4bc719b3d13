/*
 * Centered popup with a number field. Confirm parses the text as an Int and, only when parsing
 * succeeds, passes the value to the listener and closes; otherwise it shows a warning and stays
 * open. Cancel closes without calling the listener.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.hjq.shape.view.ShapeEditText
import com.lxj.xpopup.core.CenterPopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.utils.ToasterUtilsI

class TXJumpIndexPopup(context: Context, var listener: OnResultListener) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tx_jump_index
    }

    override fun onCreate() {
        super.onCreate()
        val et = findViewById<ShapeEditText>(R.id.set_input)
        findViewById<AppCompatImageView>(R.id.iv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<AppCompatImageView>(R.id.iv_confirm).setOnClickListener {
            // Text that is empty or not a valid Int, e.g. "3000000000" or "-", yields null.
            val value = et.text.toString().toIntOrNull()
            if (value != null) {
                listener.onResult(value)
                dismiss()
            } else {
                ToasterUtilsI.warning("请输入需要跳转的数字")
            }
        }
    }

    /**
     * Receives the parsed value, which may be zero or negative, because toIntOrNull accepts a
     * leading minus sign.
     */
    interface OnResultListener {
        fun onResult(index: Int)
    }
}
