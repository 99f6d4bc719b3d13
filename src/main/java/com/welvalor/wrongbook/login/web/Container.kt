/*
 * Holds a web view stacked above two equal buttons in a rounded panel. The children are lazy, but
 * init creates all three through addView. onMeasure gives them fixed sizes, deriving the web
 * view's height from the panel's height. onLayout then places the web view from the top edge and
 * the buttons from the bottom edge.
 */
package com.welvalor.wrongbook.login.web

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import com.welvalor.wrongbook.core.view.TextView
import com.tencent.smtt.sdk.WebView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

internal class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

  val content by lazy {
    WebView(context).apply {
      setBackgroundColor(Color.TRANSPARENT)
    }
  }

  /**
   * This is the left-hand button. Only its last radius pair is non-zero, using the panel's 20F.dp
   * corner radius.
   */
  val cancel by lazy {
    TextView(context).apply {
      setTextSize(TypedValue.COMPLEX_UNIT_PX, 30F.dp)
      setTextColor(-6710887)
      backgroundPaint.color = -2236963
      setRadii(floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, 20F.dp, 20F.dp))
      gravity = Gravity.CENTER
      text = "不同意"
    }
  }

  val sure by lazy {
    TextView(context).apply {
      setTextSize(TypedValue.COMPLEX_UNIT_PX, 30F.dp)
      setTextColor(-1)
      backgroundPaint.color = -14062378
      setRadii(floatArrayOf(0F, 0F, 0F, 0F, 20F.dp, 20F.dp, 0F, 0F))
      gravity = Gravity.CENTER
      text = "同意"
    }
  }

  init {
    // A clickable panel swallows touches on its blank areas instead of passing them to the views
    // underneath.
    isClickable = true
    background = RoundRectDrawable(-1, 20F.dp)

    addView(content)
    addView(cancel)
    addView(sure)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    // These params have to be in place before measureChildren runs. The web view's height is
    // whatever remains above the 100.dp button row; for example, a 1000.dp panel leaves 900.dp.
    content.setLayoutParams(600.dp, measuredHeight - 100.dp)

    cancel.setLayoutParams(300.dp, 100.dp)
    sure.setLayoutParams(300.dp, 100.dp)

    measureChildren(widthMeasureSpec, heightMeasureSpec)
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    run {
      var h = 0

      val t = h
      h += content.measuredHeight
      // The web view is centred horizontally. With a 600.dp panel and a 600.dp web view, l is 0; a
      // wider panel splits the spare width evenly on both sides.
      val l = (measuredWidth - content.measuredWidth) / 2
      val r = l + content.measuredWidth
      val b = t + content.measuredHeight

      content.layout(l, t, r, b)
    }

    cancel.run {
      val b = this@Container.measuredHeight
      val t = b - measuredHeight
      val l = 0
      val r = l + measuredWidth
      layout(l, t, r, b)
    }

    sure.run {
      val b = this@Container.measuredHeight
      // Using cancel's height keeps both buttons on the same row, since each is 100.dp tall.
      val t = b - cancel.measuredHeight
      val r = this@Container.measuredWidth
      val l = r - measuredWidth
      layout(l, t, r, b)
    }

  }

}
