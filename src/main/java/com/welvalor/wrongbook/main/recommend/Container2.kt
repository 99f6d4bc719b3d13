/*
 * Builds a screen header in code: a grade label with an arrow beside it, an optional hint, three
 * tab labels with underline bars, a divider, and a content frame that fills the rest. All children
 * are added once at construction. onMeasure gives the fixed-size pieces their sizes first, then
 * measures everything, then sizes the frame from the measured grade and divider heights. onLayout
 * places the pieces top-down from fixed dp offsets. Each step relies on positions the earlier
 * steps have already set.
 */
package com.welvalor.wrongbook.main.recommend

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
	/**
	 * Children are created lazily, but init touches every one, so all exist once the constructor
	 * returns. Text sizes are pixels converted from dp, so they follow screen density but not the
	 * user's font-scale setting.
	 */
	val grade: AppCompatTextView by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp); setTextColor(Color.BLACK) } }
	val arrow: View by lazy { View(context).apply { setBackgroundResource(R.drawable.ic_main_recommend_arrow_selector) } }
	/**
	 * Starts GONE, so measureChildren skips it and it takes no space; onLayout still places it
	 * 38dp from the left, 28dp under the grade.
	 */
	private val hint: AppCompatTextView by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp); setTextColor(0xff666666.toInt()); text = "此为增值服务，请升级“巧学云”使用"; visibility = View.GONE } }
	/**
	 * Starts in the selected style (blue, larger text), matching sectionLine being the only
	 * visible bar; point and paper start grey.
	 */
	val section by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp); setTextColor(0xff296cd6.toInt()); text = "章节练" } }
	val sectionLine by lazy { View(context).apply { setBackgroundColor(0xff296cd6.toInt()) } }
	val point by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp); setTextColor(0xff666666.toInt()); text = "考点练" } }
	/**
	 * INVISIBLE rather than GONE, so the bar is still measured and laid out and keeps its slot
	 * when shown.
	 */
	val pointLine by lazy { View(context).apply { setBackgroundColor(0xff296cd6.toInt()); visibility = View.INVISIBLE } }
	val paper by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp); setTextColor(0xff666666.toInt()); text = "组卷练" } }
	val paperLine by lazy { View(context).apply { setBackgroundColor(0xff296cd6.toInt()); visibility = View.INVISIBLE } }
	val line by lazy { View(context).apply { setBackgroundColor(0xfff3f3f3.toInt()) } }
	val content: FrameLayout by lazy { FrameLayout(context).apply { id = R.id.content } }

	init {
		setBackgroundColor(Color.WHITE)
		addView(grade)
		addView(arrow)
		addView(hint)
		addView(section)
		addView(sectionLine)
		addView(point)
		addView(pointLine)
		addView(paper)
		addView(paperLine)
		addView(line)
		addView(content)
	}

	/**
	 * Order matters: the fixed sizes must be set before measureChildren uses them, and the content
	 * height needs the grade and line heights that only exist after that pass.
	 */
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		arrow.setLayoutParams(20.dp, 12.dp)
		sectionLine.setLayoutParams(152.dp, 2.dp)
		pointLine.setLayoutParams(152.dp, 2.dp)
		paperLine.setLayoutParams(152.dp, 2.dp)
		line.setLayoutParams(measuredWidth, 4.dp)
		measureChildren(widthMeasureSpec, heightMeasureSpec)
		// setLayoutParams hands back the view, so the frame is re-measured with its new size.
		// Example at density 1 with height 1200 and grade 40: 1200-40-4-88-88 = 980.
		measureChild(content.setLayoutParams(measuredWidth, measuredHeight - grade.measuredHeight - line.measuredHeight - 88.dp - 88.dp), widthMeasureSpec, heightMeasureSpec)
	}

	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		val gradeT = 88.dp
		val gradeB = gradeT + grade.measuredHeight
		// Centres grade and arrow together as one unit with a 6dp gap. Example: width 1000, grade
		// 200, arrow 20 gives gradeL 387, arrow from 593 to 613.
		val gradeL = (measuredWidth - grade.measuredWidth - arrow.measuredWidth - 6.dp) / 2
		val gradeR = gradeL + grade.measuredWidth
		grade.layout(gradeL, gradeT, gradeR, gradeB)
		val arrowT = grade.top + (grade.measuredHeight - arrow.measuredHeight) / 2
		val arrowB = arrowT + arrow.measuredHeight
		val arrowL = gradeR + 6.dp
		val arrowR = arrowL + arrow.measuredWidth
		arrow.layout(arrowL, arrowT, arrowR, arrowB)
		val hintT = grade.bottom + 28.dp
		val hintB = hintT + hint.measuredHeight
		val hintL = 38.dp
		val hintR = hintL + hint.measuredWidth
		hint.layout(hintL, hintT, hintR, hintB)
		// With grade 40 high at density 1 the divider spans 216 to 220, which is exactly where the
		// content frame below begins.
		val lineT = grade.bottom + 88.dp
		val lineB = lineT + line.measuredHeight
		val lineL = 0.dp
		val lineR = lineL + line.measuredWidth
		line.layout( lineL, lineT, lineR, lineB)

		// All three bars rest on the divider's top edge, so their bottoms line up.
		val sectionLineB = line.top
		val sectionLineT = sectionLineB - sectionLine.measuredHeight
		val sectionLineL = 80.dp
		val sectionLineR = sectionLineL + sectionLine.measuredWidth
		sectionLine.layout(sectionLineL, sectionLineT, sectionLineR, sectionLineB)
		// Puts the label's vertical centre 28dp above its bar and centres it horizontally over the
		// bar.
		val sectionT = sectionLine.top - 28.dp - section.measuredHeight / 2
		val sectionB = sectionT + section.measuredHeight
		val sectionL = sectionLine.left + (sectionLine.measuredWidth - section.measuredWidth) / 2
		val sectionR = sectionL + section.measuredWidth
		section.layout(sectionL, sectionT, sectionR, sectionB)

		val pointLineB = line.top
		val pointLineT = pointLineB - pointLine.measuredHeight
		val pointLineL = (measuredWidth - pointLine.measuredWidth) / 2
		val pointLineR = pointLineL + pointLine.measuredWidth
		pointLine.layout(pointLineL, pointLineT, pointLineR, pointLineB)
		val pointT = pointLine.top - 28.dp - point.measuredHeight / 2
		val pointB = pointT + point.measuredHeight
		val pointL = pointLine.left + (pointLine.measuredWidth - point.measuredWidth) / 2
		val pointR = pointL + point.measuredWidth
		point.layout(pointL, pointT, pointR, pointB)

		val paperLineB = line.top
		val paperLineT = paperLineB - paperLine.measuredHeight
		// Mirrors sectionLine: 80dp in from the right edge instead of the left.
		val paperLineR = measuredWidth - 80.dp
		val paperLineL = paperLineR - paperLine.measuredWidth
		paperLine.layout(paperLineL, paperLineT, paperLineR, paperLineB)
		val paperT = paperLine.top - 28.dp - paper.measuredHeight / 2
		val paperB = paperT + paper.measuredHeight
		val paperL = paperLine.left + (paperLine.measuredWidth - paper.measuredWidth) / 2
		val paperR = paperL + paper.measuredWidth
		paper.layout(paperL, paperT, paperR, paperB)

		val contentR = 0 + content.measuredWidth
		// Bottom-anchored, so its top equals the divider's bottom only while the height sum in
		// onMeasure holds.
		val contentB = measuredHeight
		val contentT = contentB - content.measuredHeight
		content.layout(0, contentT, contentR, contentB)
	}
}
