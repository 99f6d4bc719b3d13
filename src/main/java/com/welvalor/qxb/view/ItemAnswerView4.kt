/*
 * Lays out an answer card as a vertical stack: a fixed title, a content text, up to three pictures
 * and a separator line along the bottom edge. onMeasure sets each child's width from this view's
 * width, measures all of them, and adds up the height of the visible ones. onLayout then stacks
 * them top to bottom, using the bottom of each child placed earlier as the next child's top. The
 * three pictures start GONE, so callers have to make them visible before they take space.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemAnswerView4(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
  private val title by lazy {
    AppCompatTextView(context).apply {
      setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
      setTextColor(0xFF296CD6.toInt())
      text = "答案"
    }
  }
  /**
   * Sized in onMeasure to the view width minus 46dp on each side, and centred horizontally in
   * onLayout.
   */
  val content by lazy {
    AppCompatTextView(context).apply {
      setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
      setTextColor(0xFF999999.toInt())
    }
  }
  /**
   * Only counted in the height when it is VISIBLE and its measured height is above zero.
   */
  val picture by lazy {
    MyImageView6(context).apply {
      visibility = GONE
    }
  }
  /**
   * picture2 and picture3 use a 40dp side margin, narrower than the 46dp used by content and
   * picture.
   */
  val picture2 by lazy {
    MyImageView6(context).apply {
      visibility = GONE
    }
  }
  val picture3 by lazy {
    MyImageView6(context).apply {
      visibility = GONE
    }
  }

  private val line by lazy {
    View(context).apply {
      setBackgroundColor(0xFFf3f3f3.toInt())
    }
  }

  init {
    setBackgroundColor(Color.WHITE)
    addView(title)
    addView(content)
    addView(picture)
    addView(picture2)
    addView(picture3)
    addView(line)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Takes the width from the parent's spec; the height spec is used only to measure children,
    // since the height is computed below.
    val size = ViewGroup.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

    line.setLayoutParams(size, 12.dp)

    // Example: a 400dp-wide view gives content and picture a width of 400 - 46 - 46 = 308dp each.
    content.setLayoutParams(size - 46.dp - 46.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
    picture.setLayoutParams(size - 46.dp - 46.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

    // The widths of picture2 and picture3 are only updated while they are visible, so hidden ones
    // keep whatever layout params they had before.
    if (picture2.visibility == VISIBLE) {
      picture2.setLayoutParams(size - 40.dp - 40.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    if (picture3.visibility == VISIBLE) {
      picture3.setLayoutParams(size - 40.dp - 40.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    // measureChildren skips GONE children, so a hidden picture keeps its old measured height; the
    // visibility checks below stop that height from being counted.
    measureChildren(widthMeasureSpec, heightMeasureSpec)

    // Title and content each get 18dp above them, and 30dp is left at the bottom, which includes
    // room for the 12dp separator line.
    var height = 18.dp + title.measuredHeight + 18.dp + content.measuredHeight + 30.dp
    if (picture.visibility == VISIBLE && picture.measuredHeight > 0) {
      height += 18.dp + picture.measuredHeight
    }

    if (picture2.visibility == VISIBLE) {
      height += 10.dp + picture2.measuredHeight
    }

    if (picture3.visibility == VISIBLE) {
      height += 10.dp + picture3.measuredHeight
    }

    setMeasuredDimension(size, height)
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    title.apply {
      var top = 18.dp
      var bottom = top + measuredHeight
      var left = 46.dp
      var right = left + measuredWidth
      layout(left, top, right, bottom)
    }

    content.apply {
      var top = title.bottom + 18.dp
      var bottom = top + measuredHeight
      // Centring a child that is 92dp narrower than this view puts its left edge at 46dp. That
      // matches the left edge of the title and picture.
      var left = (this@ItemAnswerView4.measuredWidth - measuredWidth) / 2
      var right = left + measuredWidth
      layout(left, top, right, bottom)
    }

    if (picture.visibility == VISIBLE) {
      picture.apply {
        var top = content.bottom + 18.dp
        var bottom = top + measuredHeight
        var left = 46.dp
        var right = left + measuredWidth
        layout(left, top, right, bottom)
      }
    }

    if (picture2.visibility == VISIBLE) {
      picture2.apply {
        // Stacked directly under picture's bottom edge, not content's, so the position depends on
        // where picture was last laid out.
        val top = picture.bottom + 10.dp
        val bottom = top + measuredHeight
        val left = 40.dp
        val right = left + measuredWidth
        layout(left, top, right, bottom)
      }
    }
    if (picture3.visibility == VISIBLE) {
      picture3.apply {
        val top = picture2.bottom + 10.dp
        val bottom = top + measuredHeight
        val left = 40.dp
        val right = left + measuredWidth
        layout(left, top, right, bottom)
      }
    }

    // The separator line sits at the bottom edge of this view
    line.apply {
      // Pins the line to the measured bottom edge. Since it is as wide as this view, left works
      // out to 0.
      val bottom = this@ItemAnswerView4.measuredHeight
      val top = bottom - measuredHeight
      val right = measuredWidth
      val left = right - measuredWidth
      layout(left, top, right, bottom)
    }
  }
}
