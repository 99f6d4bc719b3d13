/*
 * Shows a 604dp by 432dp slide-up dialog with a title, one text field and two buttons.
 * onCreateDialog sets how the keyboard behaves, view() fills the lazily built container from the
 * constructor values, and onViewCreated wires the buttons. The sureText button runs sure and
 * closes without reading the field, while the cancelText button hands the trimmed text to cancel.
 */
package com.welvalor.memorizewords.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.container.dialog.InputDialog2Container
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CloseAbleModel
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.display.extension.dp

class InputDialog2(
	val title: String = "",
	val text: String = "",
	val hint: String = "",
	val cancelText: String = "取消",
	val sureText: String = "确定",
	val length: Int = 40,
	val type: Int = InputType.TYPE_CLASS_TEXT,
	val keyboard: Boolean = true,
	val autoClose: Boolean = true,
	val sure: () -> Unit = {},
	val cancel: (String) -> Unit = {}
) : MyBaseDialogFragment(604.dp, 432.dp, R.style.dialog_up_slip_anim) {
	// Built on first use from requireActivity(), so view() must not run before the fragment is
	// attached.
	private val container by lazy {
		InputDialog2Container(requireActivity())
	}
	private val model: CloseAbleModel by viewModels()

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
		if (keyboard) {
			window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
		} else {
			window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
		}
	}

	// Inside apply, title, text, cancel and sure name the container's views, so the dialog's own
	// values are reached through this@InputDialog2.
	override fun view(): View = container.apply {
		title.text = this@InputDialog2.title
		cancel.text = cancelText
		sure.text = sureText
		text.setText(this@InputDialog2.text)
		text.hint = hint
		// The filter drops typed or pasted characters past length, 40 by default, and replaces any
		// filters already on the field.
		text.filters = arrayOf(InputFilter.LengthFilter(length))
		text.inputType = type
		text.isFocusable = true
		text.isFocusableInTouchMode = true
		text.requestFocus()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		container.sure.setOnClickListener {
			sure.invoke()
			dismiss()
		}
		container.cancel.setOnClickListener {
			// For "  cat " the value "cat" is passed on; "   " trims to empty, so only the hint is
			// shown as a warning and the dialog stays open.
			val char = "${container.text.text}".trim()
			if (char.isEmpty()) ToasterUtilsI.warning(hint) else {
				cancel(char)
				if (autoClose) dismiss()
			}
		}
	}

	override fun getBaseModel(): BaseModel = model
}
