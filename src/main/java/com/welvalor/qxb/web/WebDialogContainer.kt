/*
 * Lays out a web view above two side-by-side buttons on a rounded card. The web view takes 600 dp
 * of width and all the height except the bottom 100 dp. The two buttons, each 300 by 100 dp, share
 * that bottom strip.
 */
package com.welvalor.qxb.web

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import com.welvalor.qxb.view.MyTextView
import com.tencent.smtt.sdk.WebView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class WebDialogContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val content by lazy {
        WebView(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
    }
    val cancel by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff999999.toInt())
            backgroundPaint.color = 0xffdddddd.toInt()
            val radius = 20f.dp
            // Only the final radius pair is non-zero, while sure sets the third pair, so each
            // button rounds a different corner.
            setRadii(floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, radius, radius))
            gravity = Gravity.CENTER
            text = "不同意"
        }
    }
    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(-0x1)
            backgroundPaint.color = 0xff296cd6.toInt()

            val radius = 20f.dp
            setRadii(floatArrayOf(0f, 0f, 0f, 0f, radius, radius, 0f, 0f))
            gravity = Gravity.CENTER
            text = "同意"
        }
    }

    init {
        // A clickable card consumes touches that land between its children.
        isClickable = true
        background = RoundRectDrawable(-1, 20f.dp)
        addView(content)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Child sizes come from the card's measured height, so a 1000 dp card gives a 900 dp web
        // view.
        content.setLayoutParams(600.dp, measuredHeight - 100.dp)
        cancel.setLayoutParams(300.dp, 100.dp)
        sure.setLayoutParams(300.dp, 100.dp)
        // This has to follow the layout params above, because measureChildren reads them to build
        // each child's spec.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        // Centres the web view horizontally. With a 600 dp card and a 600 dp web view, the left
        // offset is 0.
        var width = (measuredWidth - content.measuredWidth) / 2
        var height = top + content.measuredHeight
        content.layout(width, top, width + content.measuredWidth, height)
        // Both buttons sit on the bottom strip: cancel is pinned left at x 0, and sure is pinned
        // right, ending at measuredWidth.
        top = measuredHeight - cancel.measuredHeight
        width = 0
        height = measuredHeight
        cancel.layout(width, top, width + cancel.measuredWidth, height)
        width = measuredWidth - sure.measuredWidth
        height = measuredHeight
        sure.layout(width, top, measuredWidth, height)
    }
}
