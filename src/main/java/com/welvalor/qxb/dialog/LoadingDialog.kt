/*
 * Shows a small, non-dimming loading dialog containing only an indeterminate spinner on a dark
 * rounded square.
 */
package com.welvalor.qxb.dialog

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable

class LoadingDialog : MyBaseDialogFragment(
    width = 90.getDp(), height = 90.getDp(), dim = 0.0f, touch = false) {
    /**
     * Built lazily on the activity; 12dp padding insets the spinner within its dark rounded
     * background.
     */
    private val progress by lazy {
        ProgressBar(requireActivity()).apply {
            indeterminateTintList =
                ColorStateList.valueOf(0xFF296CD6.toInt())
            background = RoundRectDrawable(0xFF111111.toInt(), 10.0f.getDp())
            12.getDp().let { setPadding(it, it, it, it) }
        }
    }

    /**
     * Clears the dim-behind flag on the created window, alongside the zero dim passed to the base
     * class.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND) }

    override fun view(): View = progress
}
