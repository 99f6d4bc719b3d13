/*
 * Lays out a white screen in code: a header band holding a status bar strip, a centered title and
 * a back icon, a fixed-width list, a save button near the bottom and a full-size overlay frame.
 * onMeasure sets fixed sizes and measures every child. It then sizes the header band from the
 * status bar and title heights it has just measured. onLayout places each child at absolute
 * coordinates. Children draw in the order they are added, so the band sits beneath the header
 * views and the overlay above everything.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class SubjectActivityContainer constructor(
	context: Context,
	attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

	val statusBar: View by lazy { View(context) }
	val title: TextView by lazy {
		AppCompatTextView(context).setTitle("所有科目")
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
	/**
	 * Strip behind the status bar and title; no color is set on it here.
	 */
	private val titleBackground: View by lazy { View(context) }
	val allContent: RecyclerView by lazy { RecyclerView(context) }
	val sure: MyTextView by lazy {
		MyTextView(context).apply {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
			setTextColor(-0x1)
			backgroundPaint.color = -0xd6932a
			setRadii(getDp(44f))
			gravity = Gravity.CENTER
			text = "保存"
		}
	}
	val popup: FrameLayout by lazy { FrameLayout(context).apply { id = R.id.popup } }

	init {
		setBackgroundColor(-0x1)
		addView(titleBackground)
		addView(statusBar)
		addView(back)
		addView(title)
		addView(allContent)
		addView(sure)
		addView(popup)
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		back.setLayoutParams(getDp(48), getDp(46))
		// Fixed 684dp wide; its wrapped height is bounded by the parent height spec that
		// measureChildren passes on.
		allContent.setLayoutParams(getDp(684), ViewGroup.LayoutParams.WRAP_CONTENT)
		sure.setLayoutParams(getDp(580), getDp(88))
		// Uses this container's own measured size, which exists only because super.onMeasure ran
		// first.
		popup.setLayoutParams(measuredWidth, measuredHeight)
		measureChildren(widthMeasureSpec, heightMeasureSpec)
		// Band height is status bar + title + 24dp above and below the title, e.g. 50 + 60 + 24 +
		// 24 = 158; it must follow measureChildren because it reads those two heights.
		measureChild(
			titleBackground.setLayoutParams(
				measuredWidth,
				statusBar.measuredHeight + title.measuredHeight + getDp(24) + getDp(24)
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
		// The icon is centered vertically on the title row: a title 60 high and an icon 46 high
		// give an offset of 7.
		val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
		val backBottom = backTop + back.measuredHeight
		val backLeft = getDp(38)
		val backRight = backLeft + back.measuredWidth
		back.layout(backLeft, backTop, backRight, backBottom)
		val titleBackgroundTop = 0
		val titleBackgroundBottom = titleBackgroundTop + titleBackground.measuredHeight
		val titleBackgroundLeft = 0
		val titleBackgroundRight = titleBackgroundLeft + titleBackground.measuredWidth
		titleBackground.layout(
			titleBackgroundLeft,
			titleBackgroundTop,
			titleBackgroundRight,
			titleBackgroundBottom
		)
		// The list starts 40dp below the header band and 36dp from the left edge.
		val allContentTop = titleBackgroundBottom + getDp(40)
		val allContentBottom = allContentTop + allContent.measuredHeight
		val allContentLeft = getDp(36)
		val allContentRight = allContentLeft + allContent.measuredWidth
		allContent.layout(allContentLeft, allContentTop, allContentRight, allContentBottom)
		// The button's bottom sits 150dp above the container bottom, centered horizontally; width
		// 720 and a 580 button give left 70.
		val sureBottom = measuredHeight - getDp(150)
		val sureTop = sureBottom - sure.measuredHeight
		val sureLeft = (measuredWidth - sure.measuredWidth) / 2
		val sureRight = sureLeft + sure.measuredWidth
		sure.layout(sureLeft, sureTop, sureRight, sureBottom)
		val popupTop = 0
		val popupBottom = popupTop + popup.measuredHeight
		val popupLeft = 0
		val popupRight = popupLeft + popup.measuredWidth
		popup.layout(popupLeft, popupTop, popupRight, popupBottom)
	}

}
