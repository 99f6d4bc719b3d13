/*
 * Draws a fixed 500 by 492 dp white rounded card holding an icon, a single-line text field and a
 * cancel and save button row. Every child is created in init through addView, even though each one
 * is lazy. onMeasure ignores the parent's constraints and gives the card and each child fixed
 * sizes. onLayout then stacks the icon and field centered in a column and pins the two buttons to
 * the left and right edges of a bottom row.
 */
package com.welvalor.wrongbook.camera.label.dialog

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.welvalor.wrongbook.camera.R
import com.welvalor.wrongbook.camera.subject.dialog.view.BorderEditTextView
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
	private val icon by lazy {
		View(context).apply {
			setBackgroundResource(R.mipmap.ic_core_dialog_input_label)
		}
	}
	/**
	 * Public so the fragment can show or hide the keyboard on this field. LengthFilter(8) caps
	 * input at 8 characters. The border and fill come from the view's own paints, and clearing the
	 * default background keeps only that drawing.
	 */
	val content by lazy {
		BorderEditTextView(context, null).apply {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
			setTextColor(0xff010101.toInt())
			setHintTextColor(0xff9a9a9a.toInt())
			setSingleLine()
			setHint("输入标签名称")
			gravity = Gravity.CENTER_VERTICAL or Gravity.START
			filters = arrayOf(
				InputFilter.LengthFilter(8)
			)
			setBorder(getDp(1f))
			setRadii(getDp(6f))
			backgroundBorderPaint.strokeWidth = getDp(2f)
			backgroundBorderPaint.color = 0xff296cd6.toInt()
			backgroundPaint.color = 0xffffffff.toInt()
			// Only left padding is set, to keep text 28 dp from the rounded border; vertical
			// centering comes from gravity.
			setPadding(getDp(28), 0, 0, 0)
			background = null
		}
	}
	val cancel by lazy {
		TextView(context, null).apply {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
			setTextColor(0xffffffff.toInt())
			backgroundPaint.color = 0xff999999.toInt()
			setRadii(getDp(26f))
			gravity = Gravity.CENTER
			text = "取消"
		}
	}
	val sure by lazy {
		TextView(context, null).apply {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
			setTextColor(0xffffffff.toInt())
			backgroundPaint.color = 0xff296cd6.toInt()
			setRadii(getDp(26f))
			gravity = Gravity.CENTER
			text = "保存"
		}
	}

	init {
		// Consuming clicks here keeps taps on the card from falling through to the fragment's
		// backdrop, which would close the dialog.
		isClickable = true
		background = RoundRectDrawable(0xffffffff.toInt(), getDp(20f))

		addView(icon)

		addView(content)

		addView(cancel)
		addView(sure)
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// The card always reports 500 by 492 dp. Each child gets exact layout params, which
		// measureChildren then turns into exact specs.
		setMeasuredDimension(getDp(500), getDp(492))

		icon.setLayoutParams(getDp(164), getDp(164))
		content.setLayoutParams(getDp(350), getDp(56))
		sure.setLayoutParams(getDp(152), getDp(52))
		cancel.setLayoutParams(getDp(152), getDp(52))

		measureChildren(widthMeasureSpec, heightMeasureSpec)
	}

	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		// Traced in dp: the icon spans 54 to 218 with start (500-164)/2 = 168. The field spans 288
		// to 344 with start 75. Both buttons span 396 to 448, leaving 44 at the bottom.
		var top = getDp(54)
		var bottom = top + icon.measuredHeight
		var start = (measuredWidth - icon.measuredWidth) / 2
		var end = start + icon.measuredWidth
		icon.layout(start, top, end, bottom)

		top = bottom + getDp(70)
		bottom = top + content.measuredHeight
		start = (measuredWidth - content.measuredWidth) / 2
		end = start + content.measuredWidth
		content.layout(start, top, end, bottom)

		top = bottom + getDp(52)
		bottom = top + cancel.measuredHeight
		start = getDp(52)
		end = start + cancel.measuredWidth
		cancel.layout(start, top, end, bottom)

		// Save mirrors cancel: it ends 52 dp from the right edge, so it spans 296 to 448 in dp
		// while cancel spans 52 to 204.
		end = measuredWidth - getDp(52)
		start = end - sure.measuredWidth
		sure.layout(start, top, end, bottom)
	}
}
