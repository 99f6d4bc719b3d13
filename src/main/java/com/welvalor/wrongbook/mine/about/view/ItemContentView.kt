/*
 * A fixed-height row view that shows des on the left and content on the right, each vertically
 * centred and inset 34.dp from its side.
 */
package com.welvalor.wrongbook.mine.about.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp

class ItemContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

	val des by lazy {
		AppCompatTextView(context).apply {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
			setTextColor(0xff282828.toInt())
		}
	}
	val content by lazy {
		AppCompatTextView(context).apply {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
			setTextColor(0xff282828.toInt())
		}
	}

	init {
		setBackgroundColor(0xffffffff.toInt())

		addView(des)
		addView(content)
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// The height is always 104.dp, whatever the parent asks. The width follows the spec and
		// falls back to the suggested minimum when unspecified.
		setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 104.dp)
		measureChildren(widthMeasureSpec, heightMeasureSpec)
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		val l1 = 34.dp
		// Centring example: in a 120 px tall row, a 40 px tall des gets a top of (120 - 40) / 2 =
		// 40.
		val t1 = (measuredHeight - des.measuredHeight) / 2
		val r1 = l1 + des.measuredWidth
		val b1 = t1 + des.measuredHeight
		des.layout(l1, t1, r1, b1)

		val t2 = (measuredHeight - content.measuredHeight) / 2
		val b2 = t2 + content.measuredHeight
		// content is right-aligned: its right edge is fixed first, and its left edge is found by
		// subtracting its measured width.
		val r2 = measuredWidth - 34.dp
		val l2 = r2 - content.measuredWidth
		content.layout(l2, t2, r2, b2)
	}

}
