/*
 * A section with a bold heading above two option entries side by side, each made of a selector
 * icon and a label, with the first entry starting selected. ItemModeView sums its own height from
 * the heading and one option row. It places the options at getDp(48) and at half its width plus
 * getDp(48). The nested ItemContentView sizes itself from its icon and label widths and has a
 * fixed getDp(54) height. The icon and label colors come from selector resources, so they follow
 * each entry's selected state.
 */
package com.welvalor.wrongbook.recommend.weaknesses.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemModeView constructor(context: Context, attrs: AttributeSet? = null) :
  ViewGroup(context, attrs) {
  val name: AppCompatTextView by lazy {
    AppCompatTextView(context).apply {
      setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28F))
      setTextColor(0xff000000.toInt())
      paint.isFakeBoldText = true
      text = "组卷模式"
    }
  }
  val smart: ItemContentView by lazy {
    ItemContentView(context).apply {
      name.text = "智能组卷"
      // This runs after ItemContentView's init has added its children, so setSelected on this
      // ViewGroup reaches the icon and the label and both show the selected look.
      isSelected = true
    }
  }
  val advanced: ItemContentView by lazy {
    ItemContentView(context).apply {
      name.text = "高级组卷"
    }
  }

  init {
    addView(name)
    addView(smart)
    addView(advanced)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    measureChildren(widthMeasureSpec, heightMeasureSpec)
    // Stacks the margins, heading and one option row; advanced is not counted, and both rows are
    // getDp(54) high. E.g. with getDp(n)=n and a 40 px heading: 12+40+16+54+12=134.
    val height = getDp(12) + name.measuredHeight + getDp(16) + smart.measuredHeight + getDp(12)
    setMeasuredDimension(
      ViewGroup.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    name.run {
      val top = getDp(12)
      val bottom = top + measuredHeight
      val start = getDp(38)
      val end = start + measuredWidth
      layout(start, top, end, bottom)
    }
    smart.run {
      // Same vertical offset as in onMeasure, so the options sit getDp(16) below the heading.
      val top = getDp(12) + this@ItemModeView.name.measuredHeight + getDp(16)
      val bottom = top + measuredHeight
      val start = getDp(48)
      val end = start + measuredWidth
      layout(start, top, end, bottom)
    }
    advanced.run {
      val top = getDp(12) + this@ItemModeView.name.measuredHeight + getDp(16)
      val bottom = top + measuredHeight
      // Starts at the row's midpoint plus the same inset as smart, so each option leads its own
      // half of the row.
      val start = this@ItemModeView.measuredWidth / 2 + getDp(48)
      val end = start + measuredWidth
      layout(start, top, end, bottom)
    }
  }

  /**
   * One option entry: an icon with its label to the right, sized to fit both.
   */
  class ItemContentView constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    val selector: AppCompatImageView by lazy {
      AppCompatImageView(context).apply {
        setImageResource(R.drawable.ic_core_circle_point_selector)
      }
    }
    val name: AppCompatTextView by lazy {
      AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24F))
        setTextColor(
          ResourcesCompat.getColorStateList(
            this@ItemContentView.getResources(),
            R.color.text_color_selector,
            null))
      }
    }

    init {
      addView(selector)
      addView(name)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
      // Fixes the icon at getDp(30) square before measuring, whatever the image's own size.
      selector.setLayoutParams(getDp(30), getDp(30))
      measureChildren(widthMeasureSpec, heightMeasureSpec)
      // The width puts getDp(12) before, between and after the two children; e.g. icon 30 and
      // label 96 with getDp(n)=n give 12+30+12+96+12=162.
      val width = getDp(12) + selector.measuredWidth + getDp(12) + name.measuredWidth + getDp(12)
      setMeasuredDimension(width, getDp(54))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
      selector.run {
        val top = (this@ItemContentView.measuredHeight - measuredHeight) / 2
        val bottom = top + measuredHeight
        val start = getDp(12)
        val end = start + measuredWidth
        layout(start, top, end, bottom)
      }
      name.run {
        // Centers the label vertically, then lifts it by getDp(1).
        val top = (this@ItemContentView.measuredHeight - measuredHeight) / 2 - getDp(1)
        val bottom = top + measuredHeight
        // Reads selector.right, so the selector must be laid out first, as above.
        val start = selector.right + getDp(12)
        val end = start + measuredWidth
        layout(start, top, end, bottom)
      }
    }
  }
}
