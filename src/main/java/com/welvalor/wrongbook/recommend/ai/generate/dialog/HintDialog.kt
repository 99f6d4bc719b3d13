/*
 * Shows a Container as a 504 by 702 dp dialog with the given style. Tapping its button runs the
 * sure callback and then dismisses the dialog.
 */
package com.welvalor.wrongbook.recommend.ai.generate.dialog

import android.os.Bundle
import android.view.View
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.evrorel.display.extension.dp

class HintDialog(val sure: () -> Unit) : Dialog(504.dp, 702.dp, R.style.dialog_down_slip_anim) {

    private val container by lazy { Container(requireActivity()) }

    override fun view(): View = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached here, after view() has returned the lazily built container.
        container.sure.setOnClickListener {
            sure()
            dismiss()
        }
    }
}
