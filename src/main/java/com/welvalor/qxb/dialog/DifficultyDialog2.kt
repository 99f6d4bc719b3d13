/*
 * Same bottom sliding picker pattern as DifficultyDialog, but backed by DifficultyDialog2Model and
 * ContentAdapter33. It requests content, shows loading and fills the list on success, then reports
 * one tapped Content and dismisses.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.adapter.ContentAdapter33
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.container.DifficultyDialog2Container
import com.welvalor.qxb.model.DifficultyDialog2Model

class DifficultyDialog2(val listener: (Content) -> Unit) :
    MyBaseDialogFragment(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        R.style.dialog_up_slip_anim,
        Gravity.BOTTOM
    ) {
    private val container by lazy { DifficultyDialog2Container(requireActivity()) }
    private val model by viewModels<DifficultyDialog2Model>()

    override fun view(): View = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner so the observer stops when the dialog's view is destroyed;
        // each emission builds a fresh adapter from model.content.
        model.contentSuccess.observe(viewLifecycleOwner) {
            container.content.adapter = ContentAdapter33(model.content) {
                listener.invoke(this)
                dismiss()
            }
            hideLoading()
        }
        // Loading is shown before the request so that the success observer can hide it.
        showLoading()
        model.getContent_2()
    }
}
