/*
 * Inflates dialog_re_sign centred on screen and fills its two texts from qxd and
 * getUserStudyPoint(). It also wires a close icon, a re-sign button that hands the dialog to
 * listener, and a button that starts PayStudyActivity.
 */
package com.welvalor.qxb.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.hjq.shape.view.ShapeTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.PayStudyActivity
import com.welvalor.qxb.mmkv.getUserStudyPoint

class ReSignDialog(
    private val qxd: Int,
    private val listener: (ReSignDialog) -> Unit,
) : MyBaseDialogFragment(0, -2, R.style.dialog_up_slip_anim, Gravity.CENTER) {
    /**
     * Supplies a layout resource for the base class to inflate instead of overriding view().
     */
    override fun getContentLayout() = R.layout.dialog_re_sign

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatTextView>(R.id.tv).text = "消耗${qxd}巧学点补签一次"
        // The point balance is read once when the view is created, so it does not refresh while
        // the dialog stays open.
        view.findViewById<AppCompatTextView>(R.id.tv_my_qxd).text = "我的巧学点：" + getUserStudyPoint()
        view.findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        view.findViewById<ShapeTextView>(R.id.stv_re_sign).setOnClickListener {
            // Passes the dialog itself instead of dismissing, which leaves closing it to the
            // caller.
            listener(this)
        }
        view.findViewById<ShapeTextView>(R.id.stv_sign_get).setOnClickListener {
            // Not dismissed here, so the dialog is still showing, with its old balance text, when
            // the user returns from PayStudyActivity.
            startActivity(Intent(activity, PayStudyActivity::class.java))
        }
    }
}
