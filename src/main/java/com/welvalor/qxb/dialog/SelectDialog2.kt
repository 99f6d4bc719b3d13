/*
 * Shows a centered dialog listing entries loaded by SelectDialog2Model and passes the tapped entry
 * to the caller's listener. When the view is created it shows loading and requests the list. Each
 * contentSuccess emission builds a ContentAdapter32 over model.content and hides loading.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.adapter.ContentAdapter32
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.container.SelectDialog2Container
import com.welvalor.qxb.model.SelectDialog2Model
import com.evrorel.display.extension.getDp

class SelectDialog2(val listener: (Content) -> Unit) :
    MyBaseDialogFragment(getDp(522), WRAP_CONTENT, R.style.dialog_up_slip_anim, Gravity.CENTER) {
    private val container by lazy { SelectDialog2Container(requireActivity()) }
    private val model: SelectDialog2Model by viewModels()
    override fun view(): View {
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.contentSuccess.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter, so a repeated load rebuilds the list from the
            // model's current content.
            container.content.adapter = ContentAdapter32(model.content) {
                // the placeholder entry cannot be picked
                if (des == "请选择") {
                } else {
                    // Here this is the tapped Content, passed on before the dialog closes.
                    listener.invoke(this)
                    dismiss()
                }
            }
            hideLoading()
        }
        showLoading()
        model.getContent_2()
    }
}
