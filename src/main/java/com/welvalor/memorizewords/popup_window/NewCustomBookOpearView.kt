/*
 * Shows an attached popup of six buttons. Tapping a button reports its position, 1 through 6, to
 * the onModeSwitched callback and then closes the popup, so the caller decides what each number
 * means.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.LayoutNewCustomBookOpearViewBinding

class NewCustomBookOpearView(context: Context, private val onModeSwitched: (fromAutoJie: Int) -> Unit) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_new_custom_book_opear_view
    }

    override fun onCreate() {
        super.onCreate()
        // The layout from getImplLayoutId is inflated as the first child of attachPopupContainer,
        // so binding to child 0 reaches stv1 to stv6.
        val binding = LayoutNewCustomBookOpearViewBinding.bind(attachPopupContainer.getChildAt(0))
        binding.stv1.setOnClickListener {
            onModeSwitched(1)
            dismiss()
        }
        binding.stv2.setOnClickListener {
            onModeSwitched(2)
            dismiss()

        }
        binding.stv3.setOnClickListener {
            onModeSwitched(3)
            dismiss()
        }

        binding.stv4.setOnClickListener {
            onModeSwitched(4)
            dismiss()
        }

        binding.stv5.setOnClickListener {
            onModeSwitched(5)
            dismiss()
        }
        binding.stv6.setOnClickListener {
            onModeSwitched(6)
            dismiss()
        }
    }

}
