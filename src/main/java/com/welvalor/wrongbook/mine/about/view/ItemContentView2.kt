/*
 * A fixed-height row view that shows des on the left and a small arrow image on the right, both
 * vertically centred and inset 34.dp from their sides.
 */
package com.welvalor.wrongbook.mine.about.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.mine.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

	val des by lazy {
		AppCompatTextView(context).apply {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
			setTextColor(0xff282828.toInt())
		}
	}
	private val arrow by lazy {
		View(context).apply {
			setBackgroundResource(R.mipmap.ic_mine_feedback_arrow)
		}
	}

	init {
		setBackgroundColor(0xffffffff.toInt())

		addView(des)
		addView(arrow)
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// The row height is always 104.dp, whatever the parent asks. The width follows the spec,
		// or the suggested minimum when unspecified.
		setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 104.dp)
		// The arrow's layout params are set to 16.dp by 28.dp before measureChildren reads them,
		// so the arrow's size comes from these values.
		arrow.setLayoutParams(16.dp, 28.dp)
		measureChildren(widthMeasureSpec, heightMeasureSpec)
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		val l1 = 34.dp
		val t1 = (measuredHeight - des.measuredHeight) / 2
		val r1 = l1 + des.measuredWidth
		val b1 = t1 + des.measuredHeight
		des.layout(l1, t1, r1, b1)

		// The added 1.dp moves the arrow just below the exact vertical centre of the row.
		val t2 = (measuredHeight - arrow.measuredHeight) / 2 + 1.dp
		val b2 = t2 + arrow.measuredHeight
		// The arrow is right-aligned 34.dp from the row's right edge, and its left edge is found
		// by subtracting its measured width.
		val r2 = measuredWidth - 34.dp
		val l2 = r2 - arrow.measuredWidth
		arrow.layout(l2, t2, r2, b2)
	}

}
