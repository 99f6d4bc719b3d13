/*
 * Shows a 604dp square dialog built from a container view, whose cancel and sure views each run
 * their caller-supplied callback and then dismiss it.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.LQHYDialogContainer
import com.welvalor.qxb.model.BaseModel
import com.evrorel.display.extension.getDp

class LQHYDialog(val cancel:() -> Unit = {}, val sure:() -> Unit = {}) : MyBaseDialogFragment(
    width =  604.getDp(),height =  604.getDp(), animation = R.style.dialog_down_slip_anim) {
    // Lazy, so requireActivity runs only after attachment; view and onViewCreated share this
    // instance.
    private val container by lazy { LQHYDialogContainer(requireActivity()) }
    private val model by viewModels<BaseModel>()
    override fun view(): View = container
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.cancel.setOnClickListener {
            cancel()
            dismiss()
        }
        container.sure.setOnClickListener {
            sure()
            dismiss()
        }
    }

    // Exposes the fragment-scoped BaseModel to the base class as its CoreModel.
    override fun getBaseModel(): CoreModel = model
}
