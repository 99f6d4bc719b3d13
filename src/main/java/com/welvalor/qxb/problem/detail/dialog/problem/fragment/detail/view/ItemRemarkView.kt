/*
 * Builds a remark card as a custom ViewGroup: a fixed title with a des label beside it, a content
 * text below it, and up to three images stacked underneath, all drawn over a white rounded
 * rectangle. Callers fill des and content and switch the pictures' visibility. onMeasure sets each
 * child's width from the view's width and adds up the heights of the parts that are shown.
 * onLayout then places the children in the same top-to-bottom order. The pictures start GONE, so a
 * card with no images only counts the text.
 */
package com.welvalor.qxb.problem.detail.dialog.problem.fragment.detail.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.view.ImageView2
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

internal class ItemRemarkView(
	context: Context,
	attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
	
	private val title: AppCompatTextView by lazy {
		AppCompatTextView(context).apply {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
			setTextColor(Color.BLACK)
			text = "备注"
		}
	}
	
	val des: AppCompatTextView by lazy {
		AppCompatTextView(context).apply {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
			setTextColor(0xFF666666.toInt())
		}
	}
	
	val content: AppCompatTextView by lazy {
		AppCompatTextView(context).apply {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
			setTextColor(0xFF999999.toInt())
		}
	}
	
	val picture: ImageView2 by lazy {
		ImageView2(context).apply {
			visibility = GONE
		}
	}
	val picture2: ImageView2 by lazy {
		ImageView2(context).apply {
			visibility = GONE
		}
	}
	val picture3: ImageView2 by lazy {
		ImageView2(context).apply {
			visibility = GONE
		}
	}
	
	/**
	 * Reading the lazy children here creates them, so every child exists before the first measure
	 * pass.
	 */
	init {
		addView(title)
		addView(des)
		
		addView(content)
		addView(picture)
		addView(picture2)
		addView(picture3)
	}
	
	private val paint: Paint by lazy {
		Paint().apply {
			isAntiAlias = true
			isDither = true
			color = Color.WHITE
		}
	}
	
	private val path = Path()
	private val radius = 10f.dp
	/**
	 * Path.addRoundRect reads eight values as x and y radius pairs for the four corners, so every
	 * corner gets the same 10dp rounding.
	 */
	private val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
	
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val width = ViewGroup.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
		// Content gets the width less 46dp on each side, and pictures lose a further 40dp; a
		// 400dp-wide view gives content 308dp and each picture 268dp.
		content.setLayoutParams(
			width - 46.dp - 46.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
		picture.setLayoutParams(
			width - 46.dp - 46.dp - 40.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
		picture2.setLayoutParams(
			width - 46.dp - 46.dp - 40.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
		picture3.setLayoutParams(
			width - 46.dp - 46.dp - 40.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
		measureChildren(widthMeasureSpec, heightMeasureSpec)
		// Height sums the vertical gaps plus each child's measured height. picture adds its gap
		// only when VISIBLE with a measured height above zero; picture2 and picture3 add theirs
		// only when VISIBLE.
		var i = 18.dp + title.measuredHeight + 18.dp + content.measuredHeight + 30.dp
		val picturesHeight = if (picture.visibility == View.VISIBLE) picture.measuredHeight else 0
		if (picturesHeight > 0) i += 18.dp + picturesHeight
		if (picture2.visibility == View.VISIBLE) i += 20.dp + picture2.measuredHeight
		if (picture3.visibility == View.VISIBLE) i += 20.dp + picture3.measuredHeight
		setMeasuredDimension(width, i)
	}
	
	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		val top = 30.dp
		var bottom = top + title.measuredHeight
		var left = 46.dp
		var right = left + title.measuredWidth
		title.layout(left, top, right, bottom)
		// des is centred vertically on the title: a 40px title and a 28px des put des 6px below
		// the title's top.
		var des_top = title.top + (title.measuredHeight - des.measuredHeight) / 2
		var des_bottom = des_top + des.measuredHeight
		var des_left = right + 4.dp
		var des_right = des_left + des.measuredWidth
		des.layout(des_left, des_top, des_right, des_bottom)
		val top2 = title.bottom + 18.dp
		val bottom2 = top2 + content.measuredHeight
		// Content's width already leaves 46dp on each side, so centring it puts its left edge at
		// 46dp, in line with the title.
		left = (measuredWidth - content.measuredWidth) / 2
		right = left + content.measuredWidth
		content.layout(left, top2, right, bottom2)
		if (picture.visibility == View.VISIBLE) {
			val top2 = content.bottom + 18.dp
			val bottom2 = top2 + picture.measuredHeight
			left = 46.dp
			right = left + picture.measuredWidth
			picture.layout(left, top2, right, bottom2)
		}
		if (picture2.visibility == View.VISIBLE) {
			// Each later picture is placed 20dp below the bottom of the picture before it, at the
			// same 46dp left edge.
			val top2 = picture.bottom + 20.dp
			val bottom2 = top2 + picture2.measuredHeight
			left = 46.dp
			right = left + picture2.measuredWidth
			picture2.layout(left, top2, right, bottom2)
		}
		if (picture3.visibility == View.VISIBLE) {
			val top2 = picture2.bottom + 20.dp
			val bottom2 = top2 + picture3.measuredHeight
			left = 46.dp
			right = left + picture3.measuredWidth
			picture3.layout(left, top2, right, bottom2)
		}
	}
	
	override fun dispatchDraw(canvas: Canvas?) {
		// The path is rebuilt on every draw so the card follows the current measured size, inset
		// 12dp on every side.
		path.reset()
		path.addRoundRect(12f.dp, 12f.dp,
			measuredWidth - 12f.dp, measuredHeight - 12f.dp,
			radii, Path.Direction.CW)
		canvas?.drawPath(path, paint)
		// Drawing the card before super.dispatchDraw keeps it behind all the children.
		super.dispatchDraw(canvas)
	}
}
