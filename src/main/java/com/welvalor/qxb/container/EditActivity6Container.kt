/*
 * Builds an edit screen in code: a status bar strip, a header row with a centred title between a
 * cancel label and a select-all label, a row of three selectors, a grey divider, a pull-to-refresh
 * list with an empty-state view over it, and a bottom function bar. Each child is created lazily
 * but forced into existence by init, so every field is ready once construction ends. onMeasure
 * gives the list whatever height the fixed parts leave, and onLayout stacks those parts in the
 * same order, so the height terms in both must stay in step.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.setPadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.qxb.common.SIZE_TITLE
import com.welvalor.qxb.view.EmptyView
import com.welvalor.qxb.view.FunctionView13
import com.welvalor.qxb.view.ItemSelectView5
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class EditActivity6Container constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
	val statusBar by lazy { View(context) }
	val title by lazy { AppCompatTextView(context).apply {
		setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE)
		setTextColor(0xFF333333.toInt())
		setPadding(10.dp)
		gravity = Gravity.CENTER
		// If the drawable cannot be loaded, return@apply leaves the title as plain text and skips
		// the padding and bounds below.
		val drawable = ResourcesCompat.getDrawable(resources, com.welvalor.qxb.R.drawable.ic_book_paper_grade_arrow, null) ?: return@apply
		compoundDrawablePadding = 16.dp
		// setCompoundDrawables draws the arrow at the bounds it already has, so they must be set
		// before it is called.
		drawable.setBounds(0, 0, 24.dp, 14.dp)
		setCompoundDrawables(null, null, drawable, null)
	} }
	val back by lazy { AppCompatTextView(context).apply {
		setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
		setTextColor(0xFF333333.toInt())
		setPadding(10.dp)
		text = "取消"
	} }
	val switch by lazy { AppCompatTextView(context).apply {
		setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
		setTextColor(0xFF055FFD.toInt())
		setPadding(10.dp)
		text = "全选"
	} }
	val theme by lazy { ItemSelectView5(context).apply {
		name.text = "主题"
	} }
	val genre by lazy { ItemSelectView5(context).apply {
		name.text = "体裁"
	} }
	val custom by lazy { ItemSelectView5(context).apply {
		name.text = "自定义"
	} }
	val content by lazy { RecyclerView(context).apply {
		layoutManager = LinearLayoutManager(context)
		// With clipToPadding off, the 50dp bottom padding lets the last row scroll up clear of the
		// list's bottom edge while rows still draw inside the padding.
		clipToPadding = false
		setPadding(0, 0, 0, 50.dp)
		setBackgroundColor(0xFFF3F3F3.toInt())
	} }
	val refresh by lazy { SwipeRefreshLayout(context).apply {
		// The list is created inside refresh's initializer, so its only parent is refresh.
		addView(content)
		setColorSchemeColors(0xFF296CD6.toInt())
	} }
	val empty by lazy { EmptyView(context).apply {
		des.text = "暂无错题"
		// INVISIBLE, unlike GONE, still keeps the view measured and laid out at its position.
		visibility = View.INVISIBLE
	} }
	val line2 by lazy { View(context).apply {
		setBackgroundColor(0xFFF3F3F3.toInt())
	} }
	val function by lazy { FunctionView13(context) }

	/**
	 * Children draw in the order they are added, so empty draws over the list and line2 draws over
	 * the list's top edge.
	 */
	init {
		setBackgroundColor(Color.WHITE)
		addView(statusBar)
		addView(back)
		addView(switch)
		addView(title)
		addView(refresh)
		addView(empty)
		addView(theme)
		addView(genre)
		addView(custom)
		addView(line2)
		addView(function)
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		// The divider's size is set before measureChildren so it measures at full width and 12dp
		// tall.
		line2.setLayoutParams(measuredWidth, 12.dp)
		measureChildren(widthMeasureSpec, heightMeasureSpec)
		// At 3px per dp, a 1600px group with a 60px status bar, 90px title, 120px bottom bar and
		// 36px divider leaves 1600 - 60 - 90 - 120 - 36 - 264 = 1030px for the list.
		val height = measuredHeight - statusBar.measuredHeight - title.measuredHeight - function.measuredHeight - line2.measuredHeight - 74.dp - 14.dp
		// The list is measured a second time, now with full width and the leftover height.
		measureChild(refresh.setLayoutParams(measuredWidth, height), widthMeasureSpec, heightMeasureSpec)
	}

	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
		var top = statusBar.bottom + 14.dp
		var bottom = top + title.measuredHeight
		var left = (measuredWidth - title.measuredWidth) / 2
		var right = left + title.measuredWidth
		title.layout(left, top, right, bottom)
		// The cancel and select-all labels are centred vertically on the title, each inset 36dp
		// from its side.
		top = title.top + (title.measuredHeight - back.measuredHeight) / 2
		bottom = top + back.measuredHeight
		left = 36.dp
		right = left + back.measuredWidth
		back.layout(left, top, right, bottom)
		top = title.top + (title.measuredHeight - switch.measuredHeight) / 2
		bottom = top + switch.measuredHeight
		right = measuredWidth - 36.dp
		left = right - switch.measuredWidth
		switch.layout(left, top, right, bottom)
		// The list starts below a band as tall as the divider plus 74dp. With the 14dp gap above
		// the title, this matches what onMeasure subtracts.
		top = title.bottom + line2.measuredHeight + 74.dp
		bottom = top + refresh.measuredHeight
		left = 0
		right = left + refresh.measuredWidth
		refresh.layout(left, top, right, bottom)
		// The three selectors are centred vertically in that band and placed left to right from
		// 12dp, each starting at the previous one's right edge.
		top = title.bottom + (refresh.top - title.bottom - theme.measuredHeight) / 2
		bottom = top + theme.measuredHeight
		left = 12.dp
		right = left + theme.measuredWidth
		theme.layout(left, top, right, bottom)
		left = right
		right = left + genre.measuredWidth
		genre.layout(left, top, right, bottom)
		left = right
		right = left + custom.measuredWidth
		custom.layout(left, top, right, bottom)
		top = refresh.top + 44.dp
		bottom = top + empty.measuredHeight
		left = 0
		right = left + empty.measuredWidth
		empty.layout(left, top, right, bottom)
		// The divider shares the list's top edge and covers its first 12dp.
		top = refresh.top
		bottom = top + line2.measuredHeight
		left = 0
		right = left + line2.measuredWidth
		line2.layout(left, top, right, bottom)
		// The function bar is pinned to the group's bottom edge, below the list's end.
		bottom = measuredHeight
		top = bottom - function.measuredHeight
		left = 0
		right = left + function.measuredWidth
		function.layout(left, top, right, bottom)
	}
}
