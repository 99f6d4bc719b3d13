/*
 * Builds a fixed home-screen header as a custom ViewGroup: a white top band holding an avatar, a
 * grade label, a right-aligned row of icon labels (scan, notice, contact, help) with a red badge
 * dot, and a tab strip, plus a content frame filling the space below the band. Every lazy child is
 * created in init by addView. onMeasure gives each child fixed dp sizes before measuring. onLayout
 * places grade first so the other header views can centre on it, then chains the icon row
 * leftwards from scan.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.qxb.R
import com.welvalor.qxb.mmkv.getReviewMode
import com.welvalor.qxb.view.TabView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class RecommendFragmentContainer(context: Context, attributeSet: AttributeSet? = null)
	: ViewGroup(context, attributeSet) {

	val avatar by lazy { AppCompatImageView(context) }

	val grade by lazy { AppCompatTextView(context).apply {
		gravity = Gravity.CENTER_VERTICAL
		setTextSize(TypedValue.COMPLEX_UNIT_PX, 30.0f.getDp())
		setTextColor(Color.BLACK)
		// The arrow is drawn to the right of the text, 8dp away, with 28x16dp bounds. If the
		// drawable cannot be loaded, the label shows text only.
		ResourcesCompat.getDrawable(resources, R.drawable.icon_arrow_down_black, null)?.also {
			compoundDrawablePadding = 8.getDp()
			it.setBounds(0, 0.getDp(), 28.getDp(), 16.getDp())
			setCompoundDrawables(null, null, it, null)
		}
	} }

	val scan by lazy { AppCompatTextView(context).apply {
		gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
		setTextSize(TypedValue.COMPLEX_UNIT_PX, 18.0f.getDp())
		setTextColor(Color.BLACK)
		ResourcesCompat.getDrawable(resources, R.drawable.icon_scan_white, null)?.also {
			// SRC_ATOP keeps the icon's shape but paints it black, so a white icon stays visible
			// on the white band.
			it.colorFilter = PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
			it.setBounds(0, 0.getDp(), 44.getDp(), 44.getDp())
			setCompoundDrawables(it, null, null, null)
		}
	} }

	val notice by lazy { AppCompatTextView(context).apply {
		gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
		setTextSize(TypedValue.COMPLEX_UNIT_PX, 18.0f.getDp())
		setTextColor(Color.BLACK)
		ResourcesCompat.getDrawable(resources, R.drawable.ic_core_home_notice, null)?.also {
			it.colorFilter = PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
			it.setBounds(0, 0.getDp(), 44.getDp(), 44.getDp())
			setCompoundDrawables(it, null, null, null)
		}
		// Notice starts hidden. While it is gone, onLayout anchors contact directly to scan and
		// skips the badge.
		visibility = View.GONE
	} }

	val contact by lazy { AppCompatTextView(context).apply {
		gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
		setTextSize(TypedValue.COMPLEX_UNIT_PX, 18.0f.getDp())
		setTextColor(Color.BLACK)
		ResourcesCompat.getDrawable(resources, R.drawable.ic_core_home_contact, null)?.also {
			it.colorFilter = PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
			it.setBounds(0, 0.getDp(), 94.getDp(), 44.getDp())
			setCompoundDrawables(it, null, null, null)
		}
		// getReviewMode() is read once, when this lazy view is first created in init, so a later
		// change of the flag does not hide or show it.
		if (getReviewMode()) {
			visibility = View.GONE
		}
	} }

	val help by lazy { AppCompatTextView(context).apply {
		gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
		setTextSize(TypedValue.COMPLEX_UNIT_PX, 18.0f.getDp())
		setTextColor(Color.BLACK)
		ResourcesCompat.getDrawable(resources, R.drawable.ic_core_home_help, null)?.also {
			it.colorFilter = PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
			it.setBounds(0, 0.getDp(), 94.getDp(), 44.getDp())
			setCompoundDrawables(it, null, null, null)
		}
		if (getReviewMode()) {
			visibility = View.GONE
		}
	} }

	/**
	 * Red dot with 8dp corners, which on its 16dp square gives a circle, drawn as a badge over
	 * notice.
	 */
	val noticePoint by lazy { View(context).apply {
		background = RoundRectDrawable(0xffff0000.toInt(), 8.0f.getDp())
	} }

	val tab by lazy { TabView(context) }

	private val topBackground by lazy { View(context).apply { setBackgroundColor(0xffffffff.toInt()) } }

	val scroll by lazy { FrameLayout(context).apply {
		// The fixed id lets this frame be looked up with findViewById.
		id = R.id.content
	} }

	/**
	 * The addView order is also the drawing order, so topBackground is drawn beneath every header
	 * view.
	 */
	init {
		setBackgroundColor(0xfff0f0f0.toInt())
		addView(topBackground)
		addView(avatar)
		addView(grade)
		addView(scan)
		addView(notice)
		addView(contact)
		addView(help)
		addView(noticePoint)
		addView(tab)
		addView(scroll)
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// The default measure fills measuredWidth and measuredHeight from the specs. The
		// full-width sizes below depend on these values.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)

		avatar.setLayoutParams(62.getDp(), 62.getDp())
		grade.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 62.getDp())
		scan.setLayoutParams(64.getDp(), 72.getDp())
		notice.setLayoutParams(64.getDp(), 72.getDp())
		contact.setLayoutParams(114.getDp(), 72.getDp())
		help.setLayoutParams(114.getDp(), 72.getDp())
		noticePoint.setLayoutParams(16.getDp(), 16.getDp())
		topBackground.setLayoutParams(measuredWidth, 260.getDp())
		tab.setLayoutParams(measuredWidth, 90.getDp())

		// This also measures scroll, using whatever params it had before; scroll is measured again
		// below with its real size.
		measureChildren(widthMeasureSpec, heightMeasureSpec)

		// Scroll takes the height left under the band. For example, a 1600px container with a
		// 520px band gives scroll 1080px.
		scroll.setLayoutParams(
			measuredWidth,
			measuredHeight - topBackground.measuredHeight
		).run {
			measureChild(this, widthMeasureSpec, heightMeasureSpec)
		}
	}

	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		// Grade goes first, at 80dp from the top, after the avatar's width plus a 28dp margin and
		// a 20dp gap. The views placed after it read grade.top.
		grade.also {
			val top = 80.getDp()
			val bottom = top + it.measuredHeight
			val start = avatar.measuredWidth + 28.getDp() + 20.getDp()
			val end = start + it.measuredWidth
			it.layout(start, top, end, bottom)
		}
		avatar.also {
			// Both views are 62dp tall, so the centring offset is normally zero.
			val top = grade.top + (grade.measuredHeight - it.measuredHeight) / 2
			val bottom = top + it.measuredHeight
			val start = 28.getDp()
			val end = start + it.measuredWidth
			it.layout(start, top, end, bottom)
		}
		scan.also {
			// Scan is 72dp tall against grade's 62dp, so its top is (62-72)/2 = -5dp relative to
			// grade.top. It sits 10dp from the right edge.
			val top = grade.top + (grade.measuredHeight - it.measuredHeight) / 2
			val bottom = top + it.measuredHeight
			val end = measuredWidth - 10.getDp()
			val start = end - it.measuredWidth
			it.layout(start, top, end, bottom)
		}
		// notice_start is the left edge that contact anchors to: notice's left when notice is
		// shown, otherwise scan's left.
		val notice_start = if (notice.visibility == View.VISIBLE) {
			notice.also {
				val top = grade.top + (grade.measuredHeight - it.measuredHeight) / 2
				val bottom = top + it.measuredHeight
				val end = scan.left - 6.getDp()
				val start = end - it.measuredWidth
				it.layout(start, top, end, bottom)
			}.left
		} else { scan.left }
		contact.also {
			val top = grade.top + (grade.measuredHeight - it.measuredHeight) / 2
			val bottom = top + it.measuredHeight
			val end = notice_start - 6.getDp()
			val start = end - it.measuredWidth
			it.layout(start, top, end, bottom)
		}
		help.also {
			val top = grade.top + (grade.measuredHeight - it.measuredHeight) / 2
			val bottom = top + it.measuredHeight
			// Help is placed 6dp left of contact, so contact must already be laid out.
			val end = contact.left - 6.getDp()
			val start = end - it.measuredWidth
			it.layout(start, top, end, bottom)
		}
		if (notice.visibility == View.VISIBLE)
			noticePoint.also {
				// The 16dp dot starts 24dp left of notice's right edge and 4dp below its top,
				// which leaves it 8dp inside notice's right side.
				val top = notice.top + 4.getDp()
				val bottom = top + it.measuredHeight
				val start = notice.right - 24.getDp()
				val end = start + it.measuredWidth
				it.layout(start, top, end, bottom)
			}
		(0 + topBackground.measuredHeight).also {
			// The band spans the full measured width from the top edge and sets the bottom that
			// scroll and tab use.
			topBackground.layout(0, 0, 0 + topBackground.measuredWidth, it)
		}
		scroll.also {
			// Scroll starts at the band's bottom, so the two never overlap.
			val top = topBackground.bottom
			val bottom = top + it.measuredHeight
			it.layout(0, top, 0 + it.measuredWidth, bottom)
		}
		tab.also {
			// The tab's bottom sits 14dp above the band's bottom, so the 90dp strip lies within
			// the lower part of the band.
			val bottom = topBackground.bottom - 14.getDp()
			val top = bottom - it.measuredHeight
			it.layout(0, top, 0 + it.measuredWidth, bottom)
		}
	}
}
