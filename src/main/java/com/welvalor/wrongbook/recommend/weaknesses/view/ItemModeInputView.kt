/*
 * A fixed-height form row with a label on the left, a numeric entry field on the right and a thin
 * divider along the bottom, all placed by hand. onMeasure fixes the row height at getDp(70) and
 * gives the field and divider fixed layout params before it measures the children. onLayout then
 * centers the label and the field on a line getDp(34) from the top, and lays the divider across
 * the bottom edge.
 */
package com.welvalor.wrongbook.recommend.weaknesses.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputEditText
import com.welvalor.wrongbook.core.extension.setCursorDrawable
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemModeInputView constructor(
  context: Context,
  attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
  val name: AppCompatTextView by lazy {
    AppCompatTextView(context).apply {
      setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26F))
      setTextColor(0xff000000.toInt())
    }
  }
  val content: TextInputEditText by lazy {
    TextInputEditText(context).apply {
      setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24F))
      setTextColor(0xff010101.toInt())
      setHintTextColor(0xff666666.toInt())
      setSingleLine()
      setCursorDrawable()
      inputType = InputType.TYPE_CLASS_NUMBER
      // Together with TYPE_CLASS_NUMBER, this limits entry to at most two characters.
      filters = arrayOf(InputFilter.LengthFilter(2))
      gravity = Gravity.END or Gravity.CENTER_VERTICAL
      background = null
    }
  }
  private val line: View by lazy {
    View(context).apply {
      setBackgroundColor(0xffe0e0e0.toInt())
    }
  }

  /**
   * The lazy children are first created here, and they are drawn in the order they are added.
   */
  init {
    addView(name)
    addView(content)
    addView(line)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    setMeasuredDimension(
      ViewGroup.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(70))
    // These must be set before measureChildren, which builds each child's measure spec from its
    // LayoutParams; the field has a fixed width and its height follows its text.
    content.setLayoutParams(getDp(380), ViewGroup.LayoutParams.WRAP_CONTENT)
    line.setLayoutParams(getDp(646), getDp(2))
    measureChildren(widthMeasureSpec, heightMeasureSpec)
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    name.run {
      // Centers on getDp(34), not on half the row height; e.g. a 30 px label with getDp(34)=34
      // gives top 19 and bottom 49.
      val top = getDp(34) - measuredHeight / 2
      val bottom = measuredHeight + top
      val start = getDp(40)
      val end = measuredWidth + start
      layout(start, top, end, bottom)
    }
    content.run {
      val top = getDp(34) - measuredHeight / 2
      val bottom = measuredHeight + top
      // Right-aligns the field with a getDp(42) gap to the row's edge; its start is worked back
      // from its fixed measured width.
      val end = this@ItemModeInputView.measuredWidth - getDp(42)
      val start = end - measuredWidth
      layout(start, top, end, bottom)
    }
    line.run {
      // The divider sits flush with the bottom edge, its top one divider-height above it.
      val top = this@ItemModeInputView.measuredHeight - measuredHeight
      val bottom = this@ItemModeInputView.measuredHeight
      // Centers the divider horizontally; on a row narrower than getDp(646), start goes negative
      // and the line runs past both edges.
      val start = (this@ItemModeInputView.measuredWidth - measuredWidth) / 2
      val end = start + measuredWidth
      layout(start, top, end, bottom)
    }
  }
}
