/*
 * Shows a Container panel with the given message and button labels. When either button is tapped,
 * it runs the matching callback and then dismisses.
 */
package com.welvalor.wrongbook.mine.cls.member.hint

import android.os.Bundle
import android.view.View
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.evrorel.display.extension.dp

class HintDialog(
	val text: String = "",
	val cancelText: String = "取消",
	val sureText: String = "确定",
	val sure: () -> Unit,
	val cancel: () -> Unit = {}
) : Dialog(500.dp, 360.dp, R.style.dialog_down_slip_anim) {
	private val container by lazy {
		Container(requireActivity())
	}

	// Inside apply, cancel and sure name the panel's buttons, not the dialog's callbacks of the
	// same names.
	override fun view(): View = container.apply {
		content.text = text

		cancel.text = cancelText

		sure.text = sureText
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		container.cancel.setOnClickListener {
			cancel()
			dismiss()
		}
		container.sure.setOnClickListener {
			sure()
			dismiss()
		}
	}
}
