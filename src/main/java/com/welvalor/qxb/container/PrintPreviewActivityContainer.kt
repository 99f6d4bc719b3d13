/*
 * Builds a print-preview screen entirely in code as a custom ViewGroup. Every child is a lazy
 * property, and each one is first created when the init block adds it. The screen has a header row
 * (back icon, centred title, settings text), a row with two selectable toggles, four content views
 * stacked on top of one another, two floating buttons, and a bottom function bar. onMeasure
 * measures all children first and then gives the content stack whatever height the other rows and
 * fixed gaps leave. onLayout places the rows top to bottom starting from the status bar, and pins
 * the floating buttons relative to the content's bottom edge.
 */
package com.welvalor.qxb.container

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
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
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.mmkv.userVip
import com.welvalor.qxb.view.FunctionView14
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

@SuppressLint("SetTextI18n")
class PrintPreviewActivityContainer(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * Plain spacer view. Its measured height is the offset the title row starts from, and it is
     * also subtracted when the content height is worked out.
     */
    val statusBar by lazy {
        View(context)
    }
    val title by lazy {
        AppCompatTextView(context).setTitle("打印预览")
    }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val setting by lazy {
        AppCompatTextView(context).apply {
            // Text sizes are given in pixels through the dp conversion, so they scale like the
            // other dp-based dimensions here rather than following the user's font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF000000.toInt())
            val p = 10.dp
            setPadding(p, p, p, p)
            gravity = Gravity.CENTER_VERTICAL
            val draw = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_main_recommend_dt_setting,
                null
            )
            if (draw != null) {
                compoundDrawablePadding = 8.dp
                // setCompoundDrawables uses the drawable's current bounds as they are, and a fresh
                // drawable has empty bounds, so the icon only shows because of this setBounds
                // call.
                draw.setBounds(0, 0, 26.dp, 26.dp)
                setCompoundDrawables(draw, null, null, null)
            }
            text = "打印设置"
        }
    }
    /**
     * The selector drawable picks its image from the view's selected state, so the selected look
     * follows isSelected; this toggle starts selected and answerSelect starts unselected.
     */
    val labelSelect by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF000000.toInt())
            val p = 10.dp
            setPadding(p, p, p, p)
            gravity = Gravity.CENTER_VERTICAL
            val draw = ResourcesCompat.getDrawable(
                resources,
                R.drawable.selector_yes_blue_rect2,
                null
            )
            if (draw != null) {
                compoundDrawablePadding = 10.dp
                // The bounds stay a 26 dp square but are moved 1 dp down, which lowers the check
                // icon slightly against the text.
                draw.setBounds(0, 1.dp, 26.dp, 27.dp)
                setCompoundDrawables(draw, null, null, null)
            }
            text = "标签"
            isSelected = true
        }
    }
    val answerSelect by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF000000.toInt())
            val p = 10.dp
            setPadding(p, p, p, p)
            gravity = Gravity.CENTER_VERTICAL
            val draw = ResourcesCompat.getDrawable(
                resources,
                R.drawable.selector_yes_blue_rect2,
                null
            )
            if (draw != null) {
                compoundDrawablePadding = 10.dp
                draw.setBounds(0, 1.dp, 26.dp, 27.dp)
                setCompoundDrawables(draw, null, null, null)
            }
            text = "答案"
        }
    }
    val computer by lazy {
        AppCompatTextView(context).apply {
            text = "发送电脑"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xFF000000.toInt())
            val p = 10.dp
            setPadding(p, p, p, p)
            val draw = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_core_print_computer,
                null
            )
            if (draw != null) {
                compoundDrawablePadding = 10.dp
                draw.setBounds(0, 0.dp, 108.dp, 108.dp)
                // The icon goes in the top slot and the text is bottom-aligned, so the label sits
                // under a 108 dp icon.
                setCompoundDrawables(null, draw, null, null)
            }
        }
    }
    val print by lazy {
        AppCompatTextView(context).apply {
            text = "直接打印"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xFF000000.toInt())
            val p = 10.dp
            setPadding(p, p, p, p)
            val draw = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_core_print,
                null
            )
            if (draw != null) {
                compoundDrawablePadding = 10.dp
                draw.setBounds(0, 0.dp, 108.dp, 108.dp)
                setCompoundDrawables(null, draw, null, null)
            }
        }
    }
    val setting2 by lazy {
        AppCompatTextView(context).apply {
            text = "打印设置"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xFF000000.toInt())
            val p = 10.dp
            setPadding(p, p, p, p)
            val draw = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_main_recommend_dt_setting,
                null
            )
            if (draw != null) {
                compoundDrawablePadding = 10.dp
                draw.setBounds(0, 0.dp, 108.dp, 108.dp)
                setCompoundDrawables(null, draw, null, null)
            }
        }
    }
    val word by lazy {
        FrameLayout(context).apply {
            // INVISIBLE rather than GONE, so the view is still measured and laid out in the shared
            // content area while hidden.
            visibility = INVISIBLE
        }
    }
    val pdf by lazy {
        FrameLayout(context).apply {
            visibility = INVISIBLE
        }
    }
    val html by lazy {
        // This static switch has to run before any WebView is created, so it sits inside the lazy
        // block just ahead of construction; it makes WebView render the whole document rather than
        // only the visible part.
        WebView.enableSlowWholeDocumentDraw()
        WebView(context).apply {
            visibility = INVISIBLE
        }
    }
    val content by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
        }
    }
    private val scroll by lazy {
        NestedScrollView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            setPadding(12.dp, 16.dp, 12.dp, 12.dp)
            addView(content)
            setBackgroundColor(0xFFEFEFEF.toInt())
            // addView gives content the scroll view's FrameLayout.LayoutParams. They are adjusted
            // afterwards to full width and wrap-content height.
            content.layoutParams?.let {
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
            setTextColor(0xFFFFFFFF.toInt())
            setBackground(RoundRectDrawable(0xFF055FFD.toInt(), 10f.dp))
        }
    }
    val watermark by lazy {
        AppCompatTextView(context).apply {
            text = "移除水印"
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            setBackground(RoundRectDrawable(0xFF055FFD.toInt(), 10f.dp))
            isSelected = true
            // userVip is read once, when this view is first created, so a later change to it does
            // not hide or show the button on its own.
            if (userVip) {
                visibility = INVISIBLE
            }
        }
    }
    val function by lazy {
        FunctionView14(context)
    }

    /**
     * Children are drawn in the order they are added, so scroll draws over html, pdf and word, and
     * szdtq, watermark and function draw over the content area.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(answerSelect)
        addView(labelSelect)
        addView(computer)
        addView(print)
        addView(setting)
        addView(word)
        addView(pdf)
        addView(html)
        addView(scroll)
        addView(szdtq)
        addView(watermark)
        addView(function)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These sizes are set before measureChildren, so that pass already measures back and the
        // two floating buttons at their fixed dp sizes.
        back.setLayoutParams(48.dp, 46.dp)
        szdtq.setLayoutParams(140.dp, 46.dp)
        watermark.setLayoutParams(140.dp, 46.dp)
        // This first pass gives the title, toggle, status-bar and function-bar heights that the
        // content height below is computed from, so it has to come before the remeasures.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The content height is the remaining height after the status bar, title, toggle row and
        // function bar, minus the 24, 40 and 20 dp gaps that onLayout places between them. For
        // example, with a height of 2000 px, rows of 60, 80, 70 and 200 px, and gaps that add up
        // to 252 px, the result is 2000 - 410 - 252 = 1338 px. The setLayoutParams call returns
        // the view, and measureChild then remeasures it with those exact pixel sizes.
        measureChild(
            word.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - answerSelect.measuredHeight - function.measuredHeight - 20.dp - 40.dp - 24.dp
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )
        // pdf, html and scroll copy word's measured size, so all four content views cover exactly
        // the same area.
        measureChild(
            pdf.setLayoutParams(measuredWidth, word.measuredHeight),
            widthMeasureSpec,
            heightMeasureSpec
        )
        measureChild(
            html.setLayoutParams(measuredWidth, word.measuredHeight),
            widthMeasureSpec,
            heightMeasureSpec
        )
        measureChild(
            scroll.setLayoutParams(measuredWidth, word.measuredHeight),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    /**
     * The passed bounds are not used; every position comes from this view's own measured size and
     * the children's measured sizes.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // The title sits 24 dp below the status bar and is centred horizontally.
        val tlt = statusBar.bottom + 24.dp
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            tlt,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            tlt + title.measuredHeight
        )
        tit@ run {
            // Centres back vertically on the title row. For example, with the title at top 84 and
            // 80 px tall and back 46 px tall, t = 84 + 17 = 101.
            val t = title.top + (title.measuredHeight - back.measuredHeight) / 2
            back.layout(38.dp, t, 38.dp + back.measuredWidth, t + back.measuredHeight)
        }
        set@ run {
            val t = title.top + (title.measuredHeight - setting.measuredHeight) / 2
            // Right-aligned 16 dp from the edge and vertically centred on the title row, like
            // back.
            val r = measuredWidth - 16.dp
            setting.layout(r - setting.measuredWidth, t, r, t + setting.measuredHeight)
        }
        sl@ run {
            // The toggle row starts 40 dp below the title. answerSelect is inset 140 dp from the
            // left and labelSelect 140 dp from the right, and both use answerSelect's height for
            // their bottom edge.
            val t = title.bottom + 40.dp
            val b = t + answerSelect.measuredHeight
            val l = 140.dp
            answerSelect.layout(l, t, l + answerSelect.measuredWidth, b)
            val r = measuredWidth - 140.dp
            labelSelect.layout(r - labelSelect.measuredWidth, t, r, b)
        }
        // The content stack starts 20 dp below the toggle row and uses the width and height that
        // onMeasure gave word.
        val ctt = answerSelect.bottom + 20.dp
        val r = 0 + word.measuredWidth
        val b = ctt + word.measuredHeight
        word.layout(0, ctt, r, b)
        pdf.layout(0, ctt, r, b)
        html.layout(0, ctt, r, b)
        scroll.layout(0, ctt, r, b)
        // watermark sits 28 dp from the right edge, with its bottom 280 dp above the content
        // area's bottom edge.
        watermark.layout(
            measuredWidth - 28.dp - watermark.measuredWidth,
            scroll.bottom - 280.dp - watermark.measuredHeight,
            measuredWidth - 28.dp,
            scroll.bottom - 280.dp
        )
        // szdtq is placed 40 dp above watermark by reading watermark.top, so it has to be laid out
        // after watermark.
        szdtq.layout(
            measuredWidth - 28.dp - szdtq.measuredWidth,
            watermark.top - 40.dp - szdtq.measuredHeight,
            measuredWidth - 28.dp,
            watermark.top - 40.dp
        )
        // The function bar is pinned to the bottom edge, starting at the left, at its own measured
        // width.
        function.layout(0, measuredHeight - function.measuredHeight, function.measuredWidth, measuredHeight)
    }
}
