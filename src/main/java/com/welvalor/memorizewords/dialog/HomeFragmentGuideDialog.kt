/*
 * A full-screen, non-cancellable guide that shows three images in turn: each tap on the image
 * advances to the next one, and the tap after the last image dismisses the dialog.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.DialogHomeFragmentGuideBinding

class HomeFragmentGuideDialog(context: Context) :
    ViewBindingDialog<DialogHomeFragmentGuideBinding>(context) {
    private var position = 0
    private val guides = arrayOf(
        R.drawable.guide_home_fragment_1,
        R.drawable.guide_home_fragment_2,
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
            // Pre-increment happens before the check: from index 2, position becomes 3, which is
            // not less than 3, so the dialog dismisses.
            if (++position < guides.size) {
                viewBinding.iv.setImageResource(guides[position])
            } else {
                dismiss()
            }
        }
    }
}
