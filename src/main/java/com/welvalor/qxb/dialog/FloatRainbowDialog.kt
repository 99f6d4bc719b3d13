/*
 * Shows an undimmed dialog of options; tapping tv0 through tv4 dismisses it and passes 0 to 4 to
 * onItemClick, while ivClose and tv5 only dismiss it, and dismissListener is set for every
 * dismissal.
 */
package com.welvalor.qxb.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import com.actor.myandroidframework.dialog.BaseDialog
import com.welvalor.qxb.databinding.DialogFloatRainbowBinding

class FloatRainbowDialog(context: Context, private val onItemClick: (type: Int) -> Unit, dismissListener: DialogInterface.OnDismissListener) :
    BaseDialog(context) {

    private val viewBinding = DialogFloatRainbowBinding.inflate(layoutInflater)

    init {
        // A zero dim amount plus clearing FLAG_DIM_BEHIND leaves the screen behind undimmed.
        setDimAmount(0f)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        setContentView(viewBinding.root)
        setOnDismissListener(dismissListener)
    }

    /**
     * Returns 0 because the content comes from viewBinding, set in init.
     */
    override fun getLayoutResId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivClose.setOnClickListener { dismiss() }
        // Each option closes the dialog first, then reports its index; for example, tapping tv2
        // calls onItemClick(2).
        viewBinding.tv0.setOnClickListener {
            dismiss()
            onItemClick(0)
        }
        viewBinding.tv1.setOnClickListener {
            dismiss()
            onItemClick(1)
        }
        viewBinding.tv2.setOnClickListener {
            dismiss()
            onItemClick(2)
        }
        viewBinding.tv3.setOnClickListener {
            dismiss()
            onItemClick(3)
        }
        viewBinding.tv4.setOnClickListener {
            dismiss()
            onItemClick(4)
        }
        viewBinding.tv5.setOnClickListener { dismiss() }
    }
}
