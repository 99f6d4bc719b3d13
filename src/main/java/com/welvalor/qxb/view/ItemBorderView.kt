/*
 * Draws a selectable box with a tinted fill, a white outline, an edit icon in the top-right corner
 * and, at its centre, either an add icon or a numbered badge. setInfo stores the border data,
 * shows the add icon or the index badge depending on the selected flag, and triggers a redraw.
 * dispatchDraw reads the stored border to choose the fill colour, draws the children on top, and
 * then draws the outline over everything.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.bean.Paper2
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemBorderView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
  /**
   * While this is null, dispatchDraw paints no fill and draws only the outline.
   */
  var border: Paper2.Border? = null
  val edit by lazy {
    AppCompatImageView(context).apply {
      setImageResource(R.drawable.ic_camera_problem_multiple_edit)
      setBackgroundColor(0xFF1E1E1E.toInt())
      val padding = 5.dp
      setPadding(padding, padding, padding, padding)
    }
  }
  val add by lazy {
    AppCompatImageView(context).apply {
      setImageResource(R.drawable.ic_camera_problem_multiple_add)
      visibility = INVISIBLE
    }
  }
  val index by lazy {
    AppCompatTextView(context).apply {
      setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
      setTextColor(Color.WHITE)
      setPadding(14.dp, 4.dp, 14.dp, 4.dp)
      gravity = Gravity.CENTER
      background = RoundRectDrawable(0xFF055FFD.toInt(), 20f.dp)
      text = "0"
      // The badge's text is only updated while the border is selected, so it keeps its last number
      // when hidden.
      visibility = INVISIBLE
    }
  }
  private val paint by lazy {
    Paint().apply {
      isAntiAlias = true
      isDither = true
      color = Color.WHITE
      style = Paint.Style.STROKE
      strokeWidth = 2f.dp
    }
  }

  init {
    addView(edit)
    addView(add)
    addView(index)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // super.onMeasure sets this view's own size from the specs; the calls after it only size and
    // measure the children.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    edit.setLayoutParams(36.dp, 36.dp)
    add.setLayoutParams(32.dp, 32.dp)
    measureChildren(widthMeasureSpec, heightMeasureSpec)
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    add.apply {
      // The add icon and the index badge are both centred in the box, and only one of them is
      // visible at a time.
      val top = 0 + (this@ItemBorderView.measuredHeight - measuredHeight) / 2
      val bottom = top + measuredHeight
      val left = 0 + (this@ItemBorderView.measuredWidth - measuredWidth) / 2
      val right = left + measuredWidth
      layout(left, top, right, bottom)
    }

    index.apply {
      val top = 0 + (this@ItemBorderView.measuredHeight - measuredHeight) / 2
      val bottom = top + measuredHeight
      val left = 0 + (this@ItemBorderView.measuredWidth - measuredWidth) / 2
      val right = left + measuredWidth
      layout(left, top, right, bottom)
    }

    edit.apply {
      // The icon is inset 1dp from the top and right. The 2dp outline is centred on the edge, so
      // only 1dp of it falls inside the view.
      val top = 1.dp
      val bottom = top + measuredHeight
      val right = this@ItemBorderView.measuredWidth - 1.dp
      val left = right - measuredWidth
      layout(left, top, right, bottom)
    }
  }

  /**
   * The drawing happens here rather than in onDraw because a ViewGroup skips onDraw by default but
   * always calls dispatchDraw.
   */
  override fun dispatchDraw(canvas: Canvas?) {
    border?.apply {
      if (selected) {
        // The fill is drawn before the children so that the icons and badge sit on top of it.
        canvas?.drawColor(0x4D296CD6)
      } else {
        canvas?.drawColor(0x4D444444)
      }
    }

    super.dispatchDraw(canvas)

    // The outline is drawn after the children so they never cover it.
    canvas?.drawRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), paint)
  }

  fun setInfo(content: Paper2.Border) {
    border = content
    if (content.selected) {
      index.text = content.index.toString()
      add.visibility = INVISIBLE
      index.visibility = VISIBLE
    } else {
      add.visibility = VISIBLE
      index.visibility = INVISIBLE
    }
    invalidate()
  }
}
