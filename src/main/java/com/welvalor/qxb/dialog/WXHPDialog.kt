/*
 * Shows a dialog that slides in from the bottom at 604 by 684 dp, displaying a
 * WXHPDialogContainer. Cancel only closes it, while sure runs the caller's callback and then
 * closes it.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.qxb.R
import com.welvalor.qxb.container.WXHPDialogContainer
import com.welvalor.qxb.model.BaseModel
import com.evrorel.display.extension.dp

/**
 * 下方滑出效果的弹窗
 */
class WXHPDialog(val sure: () -> Unit = {}) : MyBaseDialogFragment(604.dp, 684.dp, R.style.dialog_down_slip_anim) {
    // Lazy creation delays the requireActivity call until view() first needs the container, when
    // the fragment is attached.
    private val container by lazy { WXHPDialogContainer(requireActivity()) }
    private val model by viewModels<BaseModel>()

    override fun getBaseModel() = model

    override fun view(): View = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is cleared on every view creation, so it stays false once the dialog has been
        // shown.
        MMKVUtils.putBoolean("camera_import_dialog_hp", false)
        container.cancel.setOnClickListener {
            dismiss()
        }
        container.sure.setOnClickListener {
            sure()
            dismiss()
        }
    }
}
