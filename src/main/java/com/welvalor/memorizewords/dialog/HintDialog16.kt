/*
 * Shows a confirm/cancel dialog whose layout is inflated through view binding, with wrap-content
 * height and the down-slip animation. Each button runs its callback and then dismisses the dialog.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.Dialog16HintBinding

class HintDialog16(
    val sure: () -> Unit,
    val cancel: () -> Unit = { }
) : MyBaseDialogFragment(height = ViewGroup.LayoutParams.WRAP_CONTENT, animation = R.style.dialog_down_slip_anim) {
    // Inflated lazily with the fragment's layoutInflater, so view() and the click listeners share
    // one binding.
    private val viewBinding by lazy {
        Dialog16HintBinding.inflate(layoutInflater)
    }

    override fun view(): View {
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.cancel.setOnClickListener {
            cancel()
            dismiss()
        }
        viewBinding.sure.setOnClickListener {
            sure()
            dismiss()
        }
    }
}
