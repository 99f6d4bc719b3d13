/*
 * Shows a dialog built from PZGQDialogContainer and wires four views: close and bjxpt only
 * dismiss, bzxs writes a boolean preference and leaves the dialog open, and bqhgq runs the
 * caller's listener before dismissing.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.qxb.R
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.PZGQDialogContainer
import com.welvalor.qxb.model.BaseModel
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.display.extension.dp

class PZGQDialog(private val listener: () -> Unit) :
    MyBaseDialogFragment(580.dp, -2, R.style.dialog_up_slip_anim) {
    /**
     * Built on first access through requireActivity(), so it must not be touched before the
     * fragment is attached to an activity.
     */
    private val container by lazy { PZGQDialogContainer(requireActivity()) }
    private val model by viewModels<BaseModel>()
    override fun view() = container
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.close.setOnClickListener { dismiss() }
        container.bzxs.setOnClickListener {
            // Stores the inverse of whatever select() returns for bzxs under the key
            // camera_show_pzgq.
            MMKVUtils.putBoolean("camera_show_pzgq", !container.bzxs.select())
        }
        container.bqhgq.setOnClickListener {
            listener()
            dismiss()
        }
        container.bjxpt.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returns the fragment-scoped BaseModel created lazily by viewModels.
     */
    override fun getBaseModel(): CoreModel = model
}
