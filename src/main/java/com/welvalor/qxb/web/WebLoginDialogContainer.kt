/*
 * Lays out a panel with a WebView on top and two equal buttons side by side along the bottom, all
 * at fixed dp sizes. onMeasure takes the container's own size from the parent's spec, derives the
 * WebView height from that size, and then measures the children. onLayout centres the WebView
 * horizontally at the top, pins cancel to the bottom-left corner and pins sure to the bottom-right
 * corner. The three views are public so that the owning dialog can load pages into the WebView and
 * attach click handlers to the buttons.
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
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class WebLoginDialogContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val webView by lazy {
        WebView(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
    }
    /**
     * cancel sets only the last pair of radii and sure sets the pair before it, so the two buttons
     * round different corners. Otherwise they differ only in colours and label.
     */
    val cancel by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xff999999.toInt())
            backgroundPaint.color = 0xffdddddd.toInt()
            getDp(20f).run {
                setRadii(floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, this, this))
            }
            gravity = Gravity.CENTER
            text = "不同意"
        }
    }
    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff296cd6.toInt()
            getDp(20f).run {
                setRadii(floatArrayOf(0f, 0f, 0f, 0f, this, this, 0f, 0f))
            }
            gravity = Gravity.CENTER
            text = "同意"
        }
    }

    init {
        // Because the container is clickable, it consumes taps that hit no child, so those taps do
        // not fall through to views behind it.
        setClickable(true)
        background = RoundRectDrawable(0xffffffff.toInt(), getDp(20f))
        // Reading each lazy property here is what creates it, so all three children exist as soon
        // as the container does.
        addView(webView)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure must run first because the line below reads measuredHeight, which it
        // sets from the spec, usually the size the parent allows.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // These sizes must be assigned before measureChildren, which measures each child from its
        // layout params. With a measured height H, the WebView gets H − getDp(100), which leaves
        // exactly the getDp(100) row that the buttons fill. The two getDp(300) buttons together
        // match the getDp(600) WebView width.
        webView.setLayoutParams(getDp(600), measuredHeight - getDp(100))
        cancel.setLayoutParams(getDp(300), getDp(100))
        sure.setLayoutParams(getDp(300), getDp(100))

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        // Positions come from measuredWidth and measuredHeight rather than from l, t, r and b,
        // because children are placed in the container's own coordinates. At exactly getDp(600)
        // wide, w_l is 0. If the container is wider by 2d, the WebView starts at d while the
        // buttons stay at the edges, leaving a gap between them.
        val w_t = 0
        val w_l = (measuredWidth - webView.measuredWidth).div(2)
        val w_r = w_l + webView.measuredWidth
        val w_b = w_t + webView.measuredHeight
        webView.layout(w_l, w_t, w_r, w_b)

        val c_l = 0
        // The button's top sits its own height above the bottom edge, which meets the WebView's
        // bottom edge when both use getDp(100).
        val c_t = measuredHeight - cancel.measuredHeight
        val c_r = c_l + cancel.measuredWidth
        val c_b = c_t + cancel.measuredHeight
        cancel.layout(c_l, c_t, c_r, c_b)

        // The confirm button shares the cancel button's row
        val s_l = measuredWidth - sure.measuredWidth
        val s_t = c_t
        val s_r = s_l + sure.measuredWidth
        val s_b = c_b
        sure.layout(s_l, s_t, s_r, s_b)
    }
}
