/*
 * Shows a centered dialog, inflated from dialog_share_success, that puts the constructor's message
 * into its tv text view. Tapping stv_receive closes it.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatTextView
import com.hjq.shape.view.ShapeTextView
import com.welvalor.qxb.R

class ShareSuccessDialog(private val msg: String) : MyBaseDialogFragment(height = WRAP_CONTENT, animation = R.style.dialog_up_slip_anim, gravity = Gravity.CENTER) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The message is set once, when the view is created.
        view.findViewById<AppCompatTextView>(R.id.tv).text = msg
        view.findViewById<ShapeTextView>(R.id.stv_receive).setOnClickListener {
            dismiss()
        }
    }

    override fun getContentLayout(): Int = R.layout.dialog_share_success
}
