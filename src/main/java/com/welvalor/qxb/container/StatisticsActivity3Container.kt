/*
 * Builds a white screen header in code above a content frame: a status bar strip, a centered
 * title, a back icon, and two equal-size labels placed over the title row. onMeasure fixes the
 * icon and label sizes and measures every child. It then re-measures the content frame so its
 * height is what remains below the header. onLayout stacks everything from the status bar's
 * measured height, which comes from params set outside this class.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.BorderTextView9
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class StatisticsActivity3Container constructor(
	context: Context,
	attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

	val statusBar: View by lazy { View(context) }
	private val title: TextView by lazy {
		AppCompatTextView(context).setTitle()
	}
	val back: AppCompatImageView by lazy {
		AppCompatImageView(context).apply {
			setImageResource(R.drawable.icon_arrow_left_black)
			setPadding(
				getDp(16),
				getDp(8),
				getDp(16),
				getDp(8),
			)
		}
	}
	val month: BorderTextView9 by lazy {
		BorderTextView9(context).apply {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
			setRadii(0f)
			backgroundBorderPaint.strokeWidth = getDp(2f)
			setBorder(getDp(1f))
			gravity = Gravity.CENTER
			setTextColor(Color.WHITE)
			// Filled with one color and given white text, while the year view swaps fill and text
			// color, so the two are styled as opposites.
			backgroundPaint.color = -0xd6932a
			backgroundBorderPaint.color = -0xd6932a
			text = "本月学情"
		}
	}
	val year: BorderTextView9 by lazy {
		BorderTextView9(context).apply {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
			setRadii(0f)
			backgroundBorderPaint.strokeWidth = getDp(2f)
			setBorder(getDp(1f))
			gravity = Gravity.CENTER
			setTextColor(-0xd6932a)
			backgroundPaint.color = -0x1
			backgroundBorderPaint.color = -0xd6932a
			text = "学习汇总"
		}
	}
	val content: FrameLayout by lazy { FrameLayout(context).apply { id = R.id.content } }

	init {
		setBackgroundColor(-0x1)
		addView(statusBar)
		addView(back)
		addView(title)
		addView(month)
		addView(year)
		addView(content)
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		back.setLayoutParams(getDp(48), getDp(46))
		month.setLayoutParams(getDp(152), getDp(52))
		year.setLayoutParams(getDp(152), getDp(52))
		// This must run before the content is sized, because the content height reads the status
		// bar and title measured heights; children that are GONE are skipped.
		measureChildren(widthMeasureSpec, heightMeasureSpec)
		// The content takes the full width and the height left under the header, e.g. height 1600,
		// status bar 50, title 60, 24dp = 24px gives 1600-50-24-60-24 = 1442.
		measureChild(
			content.setLayoutParams(
				measuredWidth,
				measuredHeight - statusBar.measuredHeight - getDp(24) - title.measuredHeight - getDp(24)
			),
			widthMeasureSpec,
			heightMeasureSpec
		)
	}

	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
		val titleTop = statusBar.bottom + getDp(24)
		val titleBottom = titleTop + title.measuredHeight
		val titleLeft = (measuredWidth - title.measuredWidth) / 2
		val titleRight = titleLeft + title.measuredWidth
		title.layout(titleLeft, titleTop, titleRight, titleBottom)
		val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
		val backBottom = backTop + back.measuredHeight
		val backLeft = getDp(38)
		val backRight = backLeft + back.measuredWidth
		back.layout(backLeft, backTop, backRight, backBottom)
		val monthTop = title.top + (title.measuredHeight - month.measuredHeight) / 2
		val monthBottom = monthTop + month.measuredHeight
		// The labels are centered as one pair: with width 720 and both 152 wide, month spans 208
		// to 360 and year 360 to 512.
		val monthLeft = (measuredWidth - month.measuredWidth - year.measuredWidth) / 2
		val monthRight = monthLeft + month.measuredWidth
		month.layout(monthLeft, monthTop, monthRight, monthBottom)
		val yearRight = monthRight + year.measuredWidth
		year.layout(monthRight, monthTop, yearRight, monthBottom)
		// Content is bottom-aligned, so its top lands just under the gap below the title: 1600 -
		// 1442 = 158 = 50 + 24 + 60 + 24.
		val contentBottom = measuredHeight
		val contentTop = measuredHeight - content.measuredHeight
		val contentLeft = 0
		val contentRight = contentLeft + content.measuredWidth
		content.layout(contentLeft, contentTop, contentRight, contentBottom)
	}

}
