/*
 * Shows a non-cancelable dialog that lets the user pick one of three modes and reports the choice
 * as a MODETYPE code through onCheckResult. The three mode views act as a radio group that can
 * also be left empty: selecting one clears the other two. Confirm dismisses the dialog and passes
 * the code of the selected view, or CLASSICMODE's 99 when none is selected. Cancel always reports
 * 99. The callback runs after dismiss.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.databinding.DialogModeSelectBinding

internal class ModeSelectDialog (
    context: Context,
    private val onCheckResult : (mode:Int) -> Unit
) : ViewBindingDialog<DialogModeSelectBinding>(context) {
    init {
        setCancelAble(false)
        setWidthPercent(0.8647F, SizeUtils.dp2px(308F))
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // Simplest is preselected, so confirming without touching anything reports 3.
        viewBinding.tvModeSimplest.isSelected = true
        viewBinding.tvModeSimplest.setOnClickListener {
            // Tapping an already selected mode clears it and leaves none selected, which confirm
            // reports as 99.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                viewBinding.tvModeCastle.isSelected = false
                viewBinding.tvModeIsland.isSelected = false
            }
        }

        viewBinding.tvModeCastle.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                viewBinding.tvModeSimplest.isSelected = false
                viewBinding.tvModeIsland.isSelected = false
            }
        }

        viewBinding.tvModeIsland.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                viewBinding.tvModeSimplest.isSelected = false
                viewBinding.tvModeCastle.isSelected = false
            }
        }

        viewBinding.tvYes.setOnClickListener {
            dismiss()
            // Checked in order simplest, castle, island; for example, with only castle selected
            // the callback gets 2.
            onCheckResult(
                if (viewBinding.tvModeSimplest.isSelected) MODETYPE.SIMPLESTMODE.mode
                else if (viewBinding.tvModeCastle.isSelected) MODETYPE.CASTLEMODE.mode else
                    if (viewBinding.tvModeIsland.isSelected) MODETYPE.ISLANDMODE.mode else MODETYPE.CLASSICMODE.mode)
        }

        viewBinding.tvCancel.setOnClickListener {
            dismiss()
            // Cancel reports the same code as confirming with no mode selected.
            onCheckResult(MODETYPE.CLASSICMODE.mode)
        }
    }

}
