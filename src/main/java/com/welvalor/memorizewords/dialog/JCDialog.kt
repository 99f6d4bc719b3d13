/*
 * Shows a bottom-up sliding dialog fragment for editing a request's text and choosing label chips,
 * then submits the request through JCDialogModel. view() prefills and limits the text field.
 * onViewCreated wires the four chips, the cancel button and the confirm button. On confirm, the
 * trimmed text and a comma-separated list of label codes built from the chips' selected state are
 * written into the shared request before it goes to the model. The dialog closes itself only once
 * the model's contentSuccess emits.
 */
package com.welvalor.memorizewords.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.container.dialog.JCDialogContainer
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.JCDialogModel
import com.welvalor.memorizewords.request.JCXXRequest
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.display.extension.dp
import com.evrorel.drawable.CircleDrawable

internal class JCDialog (
	val request : JCXXRequest,
	val text : String = "",
	val length : Int = 200,
	private val keyboard : Boolean = true,
	val cancel : () -> Unit = {}
) : MyBaseDialogFragment (width = 644.dp,height = 600.dp, R.style.dialog_up_slip_anim){

	private val container by lazy { JCDialogContainer (requireActivity()) }

	private val model by viewModels<JCDialogModel> ()

	private var selectedType = "dcpx"

	override fun onCreateDialog(savedInstanceState : Bundle?) : Dialog {
		return super.onCreateDialog (savedInstanceState).apply {
			window?.apply {
				// With keyboard true the soft keyboard is asked to show as soon as the dialog
				// window gets focus; otherwise only the IME flag is cleared.
				if (keyboard) setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
				else clearFlags (WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
			}
		}
	}

	override fun view() : View {
		// The text is set before the length filter is installed, so a prefilled text longer than
		// length (say 250 chars with length 200) is kept whole; the cap only limits later edits.
		container.editText.setText (text)

		// Assigning a new array replaces any filters the container already put on the field.
		container.editText.filters = arrayOf (InputFilter.LengthFilter (length))
		container.editText.isFocusable = true
		container.editText.isFocusableInTouchMode = true
		container.editText.requestFocus()
		return container
	}

	override fun getBaseModel(): BaseModel = model

	override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
		super.onViewCreated (view, savedInstanceState)
		// Any emission closes the dialog, whatever its value; bound to viewLifecycleOwner so the
		// observer goes away with the view.
		model.contentSuccess.observe (viewLifecycleOwner) {
			dismiss()
		}

		// Each chip shows the filled style when select() returns true and the white style
		// otherwise; the confirm button reads the chips' isSelected, not selectedType.
		container.dcpx.setOnClickListener {
			selectedType = "dcpx"
			container.dcpx.apply {
				if (select()) {
					background = CircleDrawable (-0xfaa003)
					setTextColor (-0x1)
				} else {
					background = CircleDrawable (-0x1)
					setTextColor (-0x666667)
				}
			}
		}

		container.fyyb.setOnClickListener {
			selectedType = "fyyb"
			container.fyyb.apply {
				if (select()) {
					background = CircleDrawable (-0xfaa003)
					setTextColor (-0x1)
				} else {
					background = CircleDrawable (-0x1)
					setTextColor (-0x666667)
				}
			}
		}

		container.sycw.setOnClickListener {
			selectedType = "sycw"
			container.sycw.apply {
				if (select()) {
					background = CircleDrawable (-0xfaa003)
					setTextColor (-0x1)
				} else {
					background = CircleDrawable (-0x1)
					setTextColor (-0x666667)
				}
			}
		}

		container.ljcw.setOnClickListener {
			selectedType = "ljcw"
			container.ljcw.apply {
				if (select()) {
					background = CircleDrawable (-0xfaa003)
					setTextColor (-0x1)
				} else {
					background = CircleDrawable (-0x1)
					setTextColor (-0x666667)
				}
			}
		}

		// The caller's callback runs before the dialog is dismissed.
		container.cancel.setOnClickListener {
			cancel()
			dismiss()
		}

		container.sure.setOnClickListener {
			// The request object is changed in place, so the caller's instance sees the new
			// content even if the submit fails.
			request.content = container.editText.text.toString().trim()
			// Codes are appended in fixed order 1 to 4; for example, with dcpx and sycw selected
			// the result is "1,3".
			var labelCodes = ""

			if (container.dcpx.isSelected) {
				labelCodes = if (labelCodes.isEmpty()) {
					"1"
				} else {
					"$labelCodes,1"
				}
			}

			if (container.fyyb.isSelected) {
				labelCodes = if (labelCodes.isEmpty()) {
					"2"
				} else {
					"$labelCodes,2"
				}
			}

			if (container.sycw.isSelected) {
				labelCodes = if (labelCodes.isEmpty()) {
					"3"
				} else {
					"$labelCodes,3"
				}
			}

			if (container.ljcw.isSelected) {
				labelCodes = if (labelCodes.isEmpty()) {
					"4"
				} else {
					"$labelCodes,4"
				}
			}

			// With no chip selected, labelCodes is left untouched, so any value already on the
			// request is sent.
			if (labelCodes.isNotEmpty()) request.labelCodes = labelCodes


			// The dialog stays open here; it is dismissed by the contentSuccess observer.
			model.addHomeJCXX(request)
		}
	}
}
