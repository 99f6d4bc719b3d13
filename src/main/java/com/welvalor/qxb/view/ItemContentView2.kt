/*
 * Builds a white row 106 dp tall with an icon, a numeric text field and a text at the right edge,
 * all centred vertically. onMeasure sets the row size and two child sizes, then measures every
 * child so that onLayout can place them left to right.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setCursorDrawable
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView2 @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
  ViewGroup(context, attr) {
  private val icon by lazy {
    View(context).apply {
      setBackgroundResource(R.drawable.ic_login_password)
    }
  }

  /**
   * The input type and length filter allow only numbers, at most six characters.
   */
  val des by lazy {
    AppCompatEditText(context).apply {
      setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
      setTextColor(0xFF010101.toInt())
      setHintTextColor(0xFF999999.toInt())
      setSingleLine()
      setCursorDrawable()
      inputType = InputType.TYPE_CLASS_NUMBER
      filters = arrayOf(InputFilter.LengthFilter(6))
      hint = "输入验证码"
      gravity = Gravity.CENTER_VERTICAL or Gravity.START
      background = null
    }
  }

  val code by lazy {
    AppCompatTextView(context).apply {
      setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
      setTextColor(0xFF296CD6.toInt())
      setPadding(10.dp, 10.dp, 10.dp, 10.dp)
      text = "获取验证码"
    }
  }

  init {
    setBackgroundColor(Color.WHITE)
    addView(icon)
    addView(des)
    addView(code)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Width follows the parent: the spec size under EXACTLY or AT_MOST, the suggested minimum
    // under UNSPECIFIED. Height is always 106 dp.
    setMeasuredDimension(
      getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
      106.dp
    )
    icon.setLayoutParams(48.dp, 48.dp)
    // Sized after setMeasuredDimension because des takes its height from measuredHeight.
    des.setLayoutParams(420.dp, measuredHeight)
    measureChildren(widthMeasureSpec, heightMeasureSpec)
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    icon.layout(
        34.dp,
        (measuredHeight - icon.measuredHeight) / 2,
        34.dp + icon.measuredWidth,
        (measuredHeight - icon.measuredHeight) / 2 + icon.measuredHeight
    )
    // icon.right is 34 + 48 = 82 dp, so des starts at 104 dp and spans its 420 dp width.
    des.layout(
        icon.right + 22.dp,
        (measuredHeight - des.measuredHeight) / 2,
        icon.right + 22.dp + des.measuredWidth,
        (measuredHeight - des.measuredHeight) / 2 + des.measuredHeight
    )
    // code keeps its wrap-content width plus 10 dp padding and ends 40 dp from the right edge.
    code.layout(
        measuredWidth - 40.dp - code.measuredWidth,
        (measuredHeight - code.measuredHeight) / 2,
        measuredWidth - 40.dp,
        (measuredHeight - code.measuredHeight) / 2 + code.measuredHeight
    )
  }
}
