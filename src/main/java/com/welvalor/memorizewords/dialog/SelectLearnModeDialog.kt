/*
 * Presents a bottom sheet with two pairs of mutually exclusive options: jdms versus skms, and
 * tvXxx versus tvXfx. Clicking either member of a pair selects it and deselects the other. On
 * confirm it reads which member of each pair is selected, passes both as Booleans to listener,
 * then dismisses.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SpanUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.DialogSelectLearnModeBinding

class SelectLearnModeDialog(context: Context, val listener: (kxms: Boolean, xxx: Boolean) -> Unit) : ViewBindingDialog<DialogSelectLearnModeBinding>(context) {

    init {
        setGravityAndAnimation(Gravity.BOTTOM, R.style.dialog_up_slip_anim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // jdms and tvXxx start selected, so confirming without any tap calls listener(true, true).
        viewBinding.jdms.apply {
            ms.setImageResource(R.drawable.selector_jdms)
            isSelected = true
        }
        viewBinding.skms.apply {
            ms.setImageResource(R.drawable.selector_skms)
        }
        viewBinding.tvXxx.isSelected = true

        // Builds styled text into the view, with each bold black phrase followed by a grey phrase;
        // create() applies the result.
        SpanUtils.with(viewBinding.tvXxx).append("先学习").setForegroundColor(Color.BLACK).setBold().append("新单词，").setForegroundColor(0xFF999999.toInt())
            .append("再复习").setForegroundColor(Color.BLACK).setBold().append("即将遗忘的单词").setForegroundColor(0xFF999999.toInt()).create()

        SpanUtils.with(viewBinding.tvXfx).append("先复习").setForegroundColor(Color.BLACK).setBold().append("即将遗忘的单词，").setForegroundColor(0xFF999999.toInt())
            .append("再学习").setForegroundColor(Color.BLACK).setBold().append("新单词").setForegroundColor(0xFF999999.toInt()).create()

        // Each click sets both flags explicitly, so exactly one member of the pair stays selected.
        viewBinding.jdms.setOnClickListener {
            viewBinding.jdms.isSelected = true
            viewBinding.skms.isSelected = false
        }
        viewBinding.skms.setOnClickListener {
            viewBinding.jdms.isSelected = false
            viewBinding.skms.isSelected = true
        }

        viewBinding.tvXxx.setOnClickListener {
            viewBinding.tvXxx.isSelected = true
            viewBinding.tvXfx.isSelected = false
        }

        viewBinding.tvXfx.setOnClickListener {
            viewBinding.tvXxx.isSelected = false
            viewBinding.tvXfx.isSelected = true
        }

        viewBinding.stvSure.setOnClickListener {
            // The first argument is true only when jdms is selected, and the second only when
            // tvXxx is, so choosing skms or tvXfx yields false.
            val kxms = viewBinding.jdms.isSelected
            val xxx = viewBinding.tvXxx.isSelected
            listener.invoke(kxms, xxx)
            dismiss()
        }
    }

}
