/*
 * Shows a full-screen guide that steps through three images, one per tap. After the last image it
 * records that the guide was shown and closes.
 */
package com.welvalor.qxb.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.welvalor.qxb.R
import com.welvalor.qxb.databinding.DialogHomeFragmentGuideBinding
import com.welvalor.qxb.mmkv.setIsHomeFragmentShowedGuideDialog

class HomeFragmentGuideDialog(context: Context) : ViewBindingDialog<DialogHomeFragmentGuideBinding>(context) {
    private var position = 0
    private val guides = arrayOf(
        R.drawable.guide_home_fragment_1, R.drawable.guide_home_fragment_2,
        R.drawable.guide_home_fragment_3
    )

    init {
        setCancelAble(false)
        setHeightFullScreen(true, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.iv.setImageResource(guides[position])
        viewBinding.iv.setOnClickListener {
            // Pre-increment means the first tap moves from 0 to image 1 and the second tap to
            // image 2. The third tap makes position 3, which fails the check and ends the guide.
            if (++position < guides.size) {
                viewBinding.iv.setImageResource(guides[position])
            } else {
                setIsHomeFragmentShowedGuideDialog(true)
                dismiss()
            }
        }
    }
}
