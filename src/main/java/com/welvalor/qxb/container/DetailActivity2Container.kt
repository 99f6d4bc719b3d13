/*
 * Builds a full-screen document preview in code: a status-bar spacer, a centred title with a back
 * arrow beside it, three stacked content views (a frame, a WebView and a scrolling vertical list),
 * two blue rounded buttons and a bottom FunctionView11 bar. Every child is created lazily but
 * added in init, so all exist from construction. onMeasure fixes some child sizes, measures all
 * children, then resizes the three content views to the height that is left. onLayout places those
 * three views in the same rectangle between the title and the bottom bar, and callers switch
 * between them through visibility.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.mmkv.userVip
import com.welvalor.qxb.view.FunctionView11
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class DetailActivity2Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val statusBar by lazy { View(context) }
    val title by lazy { AppCompatTextView(context).setTitle("预览Word") }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val pdf by lazy {
        FrameLayout(context).apply {
            visibility = INVISIBLE
        }
    }
    val html by lazy {
        // This static call only takes effect before any WebView is created, so it runs inside the
        // lazy block just before this WebView is built.
        WebView.enableSlowWholeDocumentDraw()
        WebView(context).apply {
            visibility = INVISIBLE
        }
    }

    val content by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            visibility = VISIBLE
        }
    }
    private val scroll by lazy {
        NestedScrollView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            setPadding(12.dp, 16.dp, 12.dp, 12.dp)
            addView(content)
            setBackgroundColor(0xFFEFEFEF.toInt())
            // NestedScrollView gives the child FrameLayout params; content matches the scroll
            // width and wraps its own height.
            content.layoutParams?.let {
                // Params of any other type, or null params, are left as they are.
                if (it is FrameLayout.LayoutParams) {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }
    val szdtq by lazy {
        AppCompatTextView(context).apply {
            text = "设置答题区"
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(-1)
            background = RoundRectDrawable(0xFF055FFD.toInt(), 10f.dp)
        }
    }
    val watermark by lazy {
        AppCompatTextView(context).apply {
            text = "移除水印"
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(-1)
            background = RoundRectDrawable(0xFF055FFD.toInt(), 10f.dp)
            isSelected = true
            // The check runs once, when init first builds this view; later changes to userVip do
            // not hide or show it here. INVISIBLE keeps the view's space.
            if(userVip) visibility = INVISIBLE
        }
    }
    val function by lazy { FunctionView11(context) }

    /**
     * Add order sets drawing order: scroll is drawn over html, which is drawn over pdf, in the
     * shared content area.
     */
    init {
        setBackgroundColor(-1)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(pdf)
        addView(html)
        addView(scroll)
        addView(szdtq)
        addView(watermark)
        addView(function)
    }

    /**
     * super.onMeasure sets this view's own size from the specs, so measuredWidth and
     * measuredHeight are ready before the children are sized.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Fixed sizes are set before measureChildren, so the first pass uses them.
        back.setLayoutParams(48.dp, 46.dp)
        szdtq.setLayoutParams(140.dp, 46.dp)
        watermark.setLayoutParams(140.dp, 46.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // This second pass relies on function and title heights from measureChildren. For example,
        // with height 2000, status bar 60, title 80, function bar 200 and 24.dp equal to 72, the
        // content views get 2000-60-80-200-144 = 1516.
        measureChild(pdf.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - function.measuredHeight - 24.dp - 24.dp), widthMeasureSpec, heightMeasureSpec)
        measureChild(html.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - function.measuredHeight - 24.dp - 24.dp), widthMeasureSpec, heightMeasureSpec)
        measureChild(scroll.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - function.measuredHeight - 24.dp - 24.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        val titleTop = statusBar.bottom + 24.dp
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        // Centres the back arrow on the title; if the arrow is taller, the offset is negative and
        // it extends above the title top.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = 38.dp
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        // With the height measured in onMeasure, contentBottom lands exactly at functionTop, so
        // the content area meets the bottom bar.
        val contentTop = title.bottom + 24.dp
        val contentBottom = contentTop + pdf.measuredHeight
        val contentLeft = 0
        val contentRight = contentLeft + pdf.measuredWidth
        pdf.layout(contentLeft, contentTop, contentRight, contentBottom)
        html.layout(contentLeft, contentTop, contentRight, contentBottom)
        scroll.layout(contentLeft, contentTop, contentRight, contentBottom)

        // The function bar is pinned to the bottom edge at its measured height.
        val functionTop = measuredHeight - function.measuredHeight
        val functionBottom = measuredHeight
        val functionLeft = 0
        val functionRight = functionLeft + function.measuredWidth
        function.layout(functionLeft, functionTop, functionRight, functionBottom)
    }
}
