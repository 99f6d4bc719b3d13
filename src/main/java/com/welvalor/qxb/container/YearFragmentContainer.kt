/*
 * Builds a white, fixed-height panel in code from dividers, a trophy row, a horizontally scrolling
 * line chart, three counters with captions, a horizontal title list and a pager. The exposed views
 * (chart, add, review, drill, title, content) are filled in by callers. onMeasure fixes the panel
 * height, sets child layout params and then measures every child. onLayout stacks the rows
 * top-down, each placed relative to the bottom of an earlier child, except the pager, which is
 * pinned to the panel's bottom edge.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welvalor.qxb.R
import com.welvalor.qxb.view.LineChartView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class YearFragmentContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
	
	private val line by lazy { View(context).apply { setBackgroundColor(0xffececec.toInt()) } }
	private val trophyIcon by lazy {
		AppCompatImageView(context).apply {
			setImageResource(R.drawable.ic_home_trophy)
		}
	}
	private val trophyDes by lazy {
		AppCompatTextView(context).apply {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
			setTextColor(0xff666666.toInt())
			text = "学习努力值"
		}
	}
	/**
	 * The chart sits inside scrollChart, so it can be wider than the scroll view and be scrolled
	 * sideways.
	 */
	val chart by lazy { LineChartView(context) }
	private val scrollChart by lazy {
		HorizontalScrollView(context).apply {
			isHorizontalScrollBarEnabled = false
			addView(chart)
		}
	}
	
	/**
	 * add, review and drill start at "0" and share one text style, so add's height stands for all
	 * three in onLayout.
	 */
	val add by lazy {
		AppCompatTextView(context).apply {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(48f))
			setTextColor(0xff000000.toInt())
			text = "0"
		}
	}
	private val addDes by lazy {
		AppCompatTextView(context).apply {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
			setTextColor(0xff000000.toInt())
			text = "错误录入"
		}
	}
	val review by lazy {
		AppCompatTextView(context).apply {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(48f))
			setTextColor(0xff000000.toInt())
			text = "0"
		}
	}
	private val reviewDes by lazy {
		AppCompatTextView(context).apply {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
			setTextColor(0xff000000.toInt())
			text = "错题复习"
		}
	}
	val drill by lazy {
		AppCompatTextView(context).apply {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(48f))
			setTextColor(0xff000000.toInt())
			text = "0"
		}
	}
	private val drillDes by lazy {
		AppCompatTextView(context).apply {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
			setTextColor(0xff000000.toInt())
			text = "类似题训练"
		}
	}
	
	private val line2 by lazy { View(context).apply { setBackgroundColor(0xffececec.toInt()) } }
	
	val title by lazy {
		RecyclerView(context).apply {
			layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
			// Start padding with clipToPadding off keeps the first item inset but lets items
			// scroll through the padded strip.
			setPadding(getDp(24), 0, 0, 0)
			clipToPadding = false
		}
	}
	
	val content by lazy {
		ViewPager2(context).apply {
			// The type check guards the overscroll change in case the pager's first child is not a
			// RecyclerView.
			val childAt = getChildAt(0)
			if (childAt is RecyclerView) {
				childAt.overScrollMode = OVER_SCROLL_NEVER
			}
		}
	}
	
	/**
	 * Add order sets only the drawing order; onLayout places each child explicitly.
	 */
	init {
		setBackgroundColor(0xffffffff.toInt())
		addView(line)
		addView(trophyIcon)
		addView(trophyDes)
		addView(scrollChart)
		addView(add)
		addView(review)
		addView(drill)
		addView(addDes)
		addView(reviewDes)
		addView(drillDes)
		addView(line2)
		addView(title)
		addView(content)
	}
	
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// Height ignores heightMeasureSpec and is always getDp(1300), while width follows the spec
		// through getDefaultSize.
		setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(1300))
		// Params must be set before measureChildren, which builds each child's spec from its
		// layout params; text views keep the params addView gave them.
		setLayoutParams(line, measuredWidth, getDp(4))
		setLayoutParams(trophyIcon, getDp(38), getDp(42))
		
		setLayoutParams(scrollChart, getDp(494), LayoutParams.WRAP_CONTENT)
		
		setLayoutParams(line2, measuredWidth, getDp(4))
		setLayoutParams(title, measuredWidth, getDp(46))
		setLayoutParams(content, measuredWidth, getDp(462))
		
		measureChildren(widthMeasureSpec, heightMeasureSpec)
	}
	
	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		// The l, t, r, b arguments are unused; all positions come from this view's and its
		// children's measured sizes.
		val lineTop = getDp(24)
		val lineBottom = lineTop + line.measuredHeight
		val lineRight = 0 + line.measuredWidth
		line.layout(0, lineTop, lineRight, lineBottom)
		
		val trophyIconTop = line.bottom + getDp(34)
		val trophyIconBottom = trophyIconTop + trophyIcon.measuredHeight
		val trophyIconLeft = getDp(32)
		val trophyIconRight = trophyIconLeft + trophyIcon.measuredWidth
		trophyIcon.layout(trophyIconLeft, trophyIconTop, trophyIconRight, trophyIconBottom)
		
		// Centres the caption on the icon: icon 42 tall, text 30 tall gives an offset of (42 - 30)
		// / 2 = 6.
		val trophyDesTop = trophyIcon.top + (trophyIcon.measuredHeight - trophyDes.measuredHeight) / 2
		val trophyDesBottom = trophyDesTop + trophyDes.measuredHeight
		val trophyDesLeft = trophyIconRight + getDp(12)
		val trophyDesRight = trophyDesLeft + trophyDes.measuredWidth
		trophyDes.layout(trophyDesLeft, trophyDesTop, trophyDesRight, trophyDesBottom)
		
		// The chart's top is a fixed offset from the divider, independent of the trophy row's
		// height.
		val chartTop = line.bottom + getDp(130)
		val chartBottom = chartTop + scrollChart.measuredHeight
		// Horizontal centring: width 1080 and scroll view 900 give left = (1080 - 900) / 2 = 90.
		val chartLeft = (measuredWidth - scrollChart.measuredWidth) / 2
		val chartRight = chartLeft + scrollChart.measuredWidth
		scrollChart.layout(chartLeft, chartTop, chartRight, chartBottom)
		
		val buttonTop = scrollChart.bottom + getDp(58)
		val buttonBottom = buttonTop + add.measuredHeight
		val addLeft = getDp(106)
		val addRight = addLeft + add.measuredWidth
		add.layout(addLeft, buttonTop, addRight, buttonBottom)
		val reviewLeft = (measuredWidth - review.measuredWidth) / 2
		val reviewRight = reviewLeft + review.measuredWidth
		review.layout(reviewLeft, buttonTop, reviewRight, buttonBottom)
		// drill mirrors add, keeping the same inset from the right edge as add keeps from the
		// left.
		val drillRight = measuredWidth - getDp(106)
		val drillLeft = drillRight - drill.measuredWidth
		drill.layout(drillLeft, buttonTop, drillRight, buttonBottom)
		
		val desTop = add.bottom + getDp(30)
		val desBottom = desTop + addDes.measuredHeight
		// Centres the caption under its number: add.left 106, number 60 wide and caption 120 wide
		// give 106 + (60 - 120) / 2 = 76, so a wider caption extends equally on both sides.
		val addDesLeft = add.left + (add.measuredWidth - addDes.measuredWidth) / 2
		val addDesRight = addDesLeft + addDes.measuredWidth
		addDes.layout(addDesLeft, desTop, addDesRight, desBottom)
		val reviewDesLeft = review.left + (review.measuredWidth - reviewDes.measuredWidth) / 2
		val reviewDesRight = reviewDesLeft + reviewDes.measuredWidth
		reviewDes.layout(reviewDesLeft, desTop, reviewDesRight, desBottom)
		val drillDesLeft = drill.left + (drill.measuredWidth - drillDes.measuredWidth) / 2
		val drillDesRight = drillDesLeft + drillDes.measuredWidth
		drillDes.layout(drillDesLeft, desTop, drillDesRight, desBottom)
		
		// line2 follows only addDes's bottom; all captions share desTop but use addDes's height.
		val line2Top = addDes.bottom + getDp(36)
		val line2Bottom = line2Top + line2.measuredHeight
		val line2Right = 0 + line2.measuredWidth
		line2.layout(0, line2Top, line2Right, line2Bottom)
		
		// title and content share the right edge of line2
		val titleTop = line2.bottom + getDp(38)
		val titleBottom = titleTop + title.measuredHeight
		title.layout(0, titleTop, line2Right, titleBottom)
		
		// content hangs from the bottom of the fixed panel height, not from title, so the gap
		// between them depends on how tall the rows above are.
		val contentTop = measuredHeight - content.measuredHeight
		val contentBottom = measuredHeight
		content.layout(0, contentTop, line2Right, contentBottom)
	}
}
