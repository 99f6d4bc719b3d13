/*
 * Shows a bottom-anchored dialog with two mutually exclusive choices and a confirm button. Tapping
 * either choice selects its selector and clears the other one. Confirming passes "wechat" or "ali"
 * to sure and then dismisses.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.container.dialog.SelectDialog3Container
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CloseAbleModel

class SelectDialog3(val sure: (type: String) -> Unit = {}) : MyBaseDialogFragment(
    height = ViewGroup.LayoutParams.WRAP_CONTENT,
    animation = R.style.dialog_up_slip_anim,
    gravity = Gravity.BOTTOM
) {

    // Built on first access with requireActivity(), so it must not be touched before the fragment
    // is attached.
    private val container by lazy {
        SelectDialog3Container(requireActivity())
    }

    private val model: CloseAbleModel by viewModels()

    override fun getBaseModel(): BaseModel = model

    override fun view(): View = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        container.content.ali.setOnClickListener {
            container.content.ali.selector.isSelected = true
            container.content.wx.selector.isSelected = false
        }

        container.content.wx.setOnClickListener {
            container.content.wx.selector.isSelected = true
            container.content.ali.selector.isSelected = false
        }

        container.content.sure.setOnClickListener {
            // Only wx is checked, so if neither option has been tapped the result falls back to
            // "ali".
            if (container.content.wx.selector.isSelected) {
                sure("wechat")
            } else {
                sure("ali")
            }
            dismiss()
        }
    }
}
