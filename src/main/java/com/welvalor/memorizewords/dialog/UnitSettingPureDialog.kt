/*
 * Shows a bottom-sliding settings sheet with a two-option split choice and a six-option text-size
 * choice. Each tap marks the tapped view as selected, saves the index through the mmkv setters,
 * and reports it through a callback. On creation, the stored values are applied through the same
 * methods, so both callbacks fire once when the dialog opens.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.actor.myandroidframework.action.AnimAction
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.welvalor.memorizewords.databinding.DialogUnitSettingPureBinding
import com.welvalor.memorizewords.mmkv.getPureSplit
import com.welvalor.memorizewords.mmkv.getPureTextSize
import com.welvalor.memorizewords.mmkv.setPureSplit
import com.welvalor.memorizewords.mmkv.setPureTextSize

class UnitSettingPureDialog(
    context: Context,
    private val onSplitClick: (Boolean) -> Unit,
    private val onTextSizeClick: (Int) -> Unit
) : ViewBindingDialog<DialogUnitSettingPureBinding>(context) {
    init {
        setGravityAndAnimation(Gravity.BOTTOM, AnimAction.ANIM_BOTTOM_SLIDE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.stv00.setOnClickListener { setSplit(0) }
        viewBinding.stv01.setOnClickListener { setSplit(1) }

        viewBinding.stv10.setOnClickListener { setTextSize(0) }
        viewBinding.stv11.setOnClickListener { setTextSize(1) }
        viewBinding.stv12.setOnClickListener { setTextSize(2) }
        viewBinding.stv13.setOnClickListener { setTextSize(3) }
        viewBinding.stv14.setOnClickListener { setTextSize(4) }
        viewBinding.stv15.setOnClickListener { setTextSize(5) }

        // Restoring through setSplit and setTextSize also writes the same values back and calls
        // onSplitClick and onTextSizeClick before the user has touched anything.
        setSplit(getPureSplit())
        setTextSize(getPureTextSize())
    }

    /**
     * Index 0 selects stv00 and index 1 selects stv01. The callback receives true only for index
     * 1. Any other index selects neither view, but it is still saved and reported as false.
     */
    private fun setSplit(pureSplit: Int) {
        viewBinding.stv00.isSelected = pureSplit == 0
        viewBinding.stv01.isSelected = pureSplit == 1

        setPureSplit(pureSplit)

        onSplitClick.invoke(pureSplit == 1)
    }

    /**
     * Indexes 0 to 5 map to stv10 through stv15. For example, 3 selects only stv13, saves 3 and
     * passes 3 to onTextSizeClick. An index out of that range selects no view, yet it is still
     * saved and forwarded.
     */
    private fun setTextSize(textSize: Int) {
        viewBinding.stv10.isSelected = textSize == 0
        viewBinding.stv11.isSelected = textSize == 1
        viewBinding.stv12.isSelected = textSize == 2
        viewBinding.stv13.isSelected = textSize == 3
        viewBinding.stv14.isSelected = textSize == 4
        viewBinding.stv15.isSelected = textSize == 5
        setPureTextSize(textSize)
        onTextSizeClick.invoke(textSize)
    }
}
