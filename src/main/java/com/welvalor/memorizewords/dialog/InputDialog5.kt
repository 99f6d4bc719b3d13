/*
 * Shows a slide-up dialog whose height wraps its content, with a title, one text field and cancel
 * and sure buttons from a generated view binding. view() hands the binding's root to the base
 * class, and onViewCreated then fills the field and wires the buttons on that same instance. Only
 * non-blank trimmed input reaches listener.
 */
package com.welvalor.memorizewords.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.Dialog5InputBinding
import com.welvalor.memorizewords.utils.ToasterUtilsI

class InputDialog5(
	val title: String,
	val hint: String,
	val content: String = "",
	val length: Int = 40,
	val type: Int = InputType.TYPE_CLASS_TEXT,
	val keyboard: Boolean = false,
	val autoClose: Boolean = true,
	val listener: (String) -> Unit
) : MyBaseDialogFragment(height = ViewGroup.LayoutParams.WRAP_CONTENT, animation = R.style.dialog_up_slip_anim) {
	/**
	 * Inflated on first access, which is view(); later uses in onViewCreated get the same views.
	 */
	private val viewBinding by lazy { Dialog5InputBinding.inflate(layoutInflater) }

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
		if (keyboard) {
			window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
		} else {
			window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
		}
	}

	override fun view(): View = viewBinding.root

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewBinding.tvTitle.text = title
		viewBinding.etContent.setText(content)
		viewBinding.etContent.hint = hint
		// Typed or pasted characters beyond length, 40 by default, are dropped.
		viewBinding.etContent.filters = arrayOf(InputFilter.LengthFilter(length))
		viewBinding.etContent.inputType = type
		viewBinding.etContent.isFocusable = true
		viewBinding.etContent.isFocusableInTouchMode = true
		viewBinding.etContent.requestFocus()
		viewBinding.tvCancel.setOnClickListener {
			dismiss()
		}
		viewBinding.tvSure.setOnClickListener {
			// Input of "  cat " becomes "cat"; input of spaces only trims to empty, so hint is
			// shown as a warning and listener is not called.
			val char = "${viewBinding.etContent.text}".trim()
			if (char.isEmpty()) ToasterUtilsI.warning(hint) else {
				listener(char)
				// With autoClose false the dialog stays open, so listener can fire again on each
				// tap.
				if (autoClose) dismiss()
			}
		}
	}
}
