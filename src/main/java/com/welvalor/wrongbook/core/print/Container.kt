/*
 * Builds a print-preview screen as a hand-laid-out ViewGroup: every child is created lazily, added
 * once in init, sized in onMeasure and placed at fixed offsets in onLayout. The layout runs top to
 * bottom as status bar, centered title with a back icon beside it, a row of two toggle labels, a
 * content area, and a row of three icon buttons along the bottom, with a round watermark button
 * floating over the content. The word, pdf, html and scroll views all share one rectangle; the
 * first three start INVISIBLE, so callers choose which one shows. onMeasure must run
 * measureChildren before sizing the content area, because that height is derived from the other
 * children's measured heights.
 */
package com.welvalor.wrongbook.core.print

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import com.github.barteksc.pdfviewer.PDFView
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.extension.setTitle
import com.evrorel.display.extension.dp
import com.evrorel.drawable.CircleDrawable
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Its measured height is read in both onMeasure and onLayout, so whatever height it ends up
     * with pushes every other child down by that amount.
     */
    val statusBar: View by lazy {
        View(context)
    }

    val title: TextView by lazy {
        AppCompatTextView(context).setTitle("打印预览")
    }

    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    /**
     * The selector drawable sits left of the text at bounds 0..26.dp wide and 1.dp..27.dp tall, a
     * 26.dp square nudged down 1.dp. These bounds are used as given instead of the drawable's
     * intrinsic size. If the resource fails to load, only the text is shown and no drawable
     * padding is added. This toggle starts selected and answerSelect does not.
     */
    val labelSelect: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff000000.toInt())
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            gravity = Gravity.CENTER_VERTICAL
            val drawable: Drawable? = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_core_rect_selector,
                null
            )
            if (drawable != null) {
                compoundDrawablePadding = 10.dp
                drawable.setBounds(0, 1.dp, 26.dp, 27.dp)
                setCompoundDrawables(drawable, null, null, null)
            }
            text = "标签"
            isSelected = true
        }
    }

    /**
     * Built the same way as labelSelect and shares its drawable resource, but starts unselected;
     * onLayout uses this view's height for the whole toggle row.
     */
    val answerSelect: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff000000.toInt())
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            gravity = Gravity.CENTER_VERTICAL
            val drawable: Drawable? = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_core_rect_selector,
                null
            )
            if (drawable != null) {
                compoundDrawablePadding = 10.dp
                drawable.setBounds(0, 1.dp, 26.dp, 27.dp)
                setCompoundDrawables(drawable, null, null, null)
            }
            text = "答案"
        }
    }

    /**
     * This and the next two buttons share one style: a 108.dp square icon above the text, with
     * content pushed to the bottom center. onLayout uses this view's height for the whole bottom
     * row.
     */
    val computer: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "发送电脑"
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xff000000.toInt())
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            val drawable: Drawable? = ResourcesCompat.getDrawable(
                resources,
                R.mipmap.ic_core_print_computer,
                null
            )
            if (drawable != null) {
                compoundDrawablePadding = 10.dp
                drawable.setBounds(0, 0, 108.dp, 108.dp)
                setCompoundDrawables(null, drawable, null, null)
            }
        }
    }

    val print: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "直接打印"
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xff000000.toInt())
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            val drawable: Drawable? = ResourcesCompat.getDrawable(
                resources,
                R.mipmap.ic_core_print,
                null
            )
            if (drawable != null) {
                compoundDrawablePadding = 10.dp
                drawable.setBounds(0, 0, 108.dp, 108.dp)
                setCompoundDrawables(null, drawable, null, null)
            }
        }
    }

    val setting: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "打印设置"
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xff000000.toInt())
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            val drawable: Drawable? = ResourcesCompat.getDrawable(
                resources,
                R.mipmap.ic_core_print_setting,
                null
            )
            if (drawable != null) {
                compoundDrawablePadding = 10.dp
                drawable.setBounds(0, 0, 108.dp, 108.dp)
                setCompoundDrawables(null, drawable, null, null)
            }
        }
    }

    val word: FrameLayout by lazy {
        FrameLayout(context).apply {
            visibility = View.INVISIBLE
        }
    }

    /**
     * Type is inferred as PDFView; it stays hidden until a caller makes it visible.
     */
    val pdf by lazy {
        PDFView(context, null).apply {
            visibility = View.INVISIBLE
        }
    }

    val html by lazy {
        // Called inside the lazy block before the WebView constructor, because this switch only
        // takes effect if it runs before any WebView in the process is created; it lets the whole
        // page be drawn, not just the visible part.
        WebView.enableSlowWholeDocumentDraw()
        WebView(context).apply {
            visibility = View.INVISIBLE
        }
    }

    val content: LinearLayoutCompat by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
        }
    }

    /**
     * Wraps content so it can scroll inside the shared content rectangle, with no overscroll glow.
     */
    private val scroll: NestedScrollView by lazy {
        NestedScrollView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            setPadding(0, 10.dp, 0, 10.dp)
            addView(content)
            setBackgroundColor(0xfff0f0f0.toInt())
            // After addView, content carries FrameLayout params; width is set to match and height
            // to wrap so the column can grow taller than the viewport and scroll. The type check
            // skips the change if another params class was assigned.
            content.layoutParams?.apply {
                if (this is FrameLayout.LayoutParams) {
                    width = LayoutParams.MATCH_PARENT
                    height = LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    /**
     * Drawn on a solid circle; onMeasure fixes it to a 96.dp square.
     */
    val watermark: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "去水印"
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xffffffff.toInt())
            background = CircleDrawable(0xff296cd6.toInt())
            isSelected = true
        }
    }

    /**
     * The add order is the drawing order, so scroll paints over word, pdf and html, and watermark,
     * added last, paints over all content views.
     */
    init {
        setBackgroundColor(0xffffffff.toInt())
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
        addView(watermark)
    }

    /**
     * super.onMeasure fixes this view's own measuredWidth and measuredHeight from the specs before
     * any child math reads them.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Fixed sizes are set before measureChildren so that pass already uses them.
        back.setLayoutParams(48.dp, 46.dp)
        watermark.setLayoutParams(96.dp, 96.dp)
        this.measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The content height is the full height minus the status bar, title, toggle row and bottom
        // row heights and the gaps onLayout adds: 24.dp above the title, 40.dp below it, 20.dp
        // below the toggles, 12.dp under the bottom row, and 20.dp left between content and
        // buttons, 116.dp in total. Example: height 2000, bar 60, title 80, toggle 60, buttons 200
        // gives 1600 minus 116.dp. The result of setLayoutParams is the view handed to
        // measureChild.
        measureChild(
            word.setLayoutParams(
                measuredWidth,
                measuredHeight
                        - statusBar.measuredHeight
                        - title.measuredHeight
                        - answerSelect.measuredHeight
                        - computer.measuredHeight
                        - 12.dp
                        - 20.dp
                        - 20.dp
                        - 40.dp
                        - 24.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
        // pdf, html and scroll copy word's measured height, so word must be measured first or they
        // would pick up a stale value.
        measureChild(pdf.setLayoutParams(measuredWidth, word.measuredHeight),
            widthMeasureSpec, heightMeasureSpec)
        measureChild(html.setLayoutParams(measuredWidth, word.measuredHeight),
            widthMeasureSpec, heightMeasureSpec)
        measureChild(scroll.setLayoutParams(measuredWidth, word.measuredHeight),
            widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        val titleTop = statusBar.bottom + 24.dp
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        // Centers back vertically on the title and places it 38.dp from the left edge.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = 38.dp
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        // Both toggles share one row whose height comes from answerSelect only; labelSelect is
        // assumed to be no taller.
        val selectTop = title.bottom + 40.dp
        val selectBottom = selectTop + answerSelect.measuredHeight

        run {
            // answerSelect starts 140.dp from the left, and labelSelect ends 140.dp from the
            // right, so the pair mirror each other.
            val selectLeft = 140.dp
            val selectRight = selectLeft + answerSelect.measuredWidth
            answerSelect.layout(
                selectLeft,
                selectTop,
                selectRight,
                selectBottom
            )
        }
        run {
            val selectRight = measuredWidth - 140.dp
            val selectLeft = selectRight - labelSelect.measuredWidth
            labelSelect.layout(
                selectLeft,
                selectTop,
                selectRight,
                selectBottom
            )
        }


        // All four content views get the same bounds, 20.dp below the toggle row, so the visible
        // one decides what is shown.
        val wordTop = answerSelect.bottom + 20.dp
        val wordBottom = wordTop + word.measuredHeight
        val wordLeft = 0
        val wordRight = wordLeft + word.measuredWidth
        word.layout(wordLeft, wordTop, wordRight, wordBottom)
        pdf.layout(wordLeft, wordTop, wordRight, wordBottom)
        html.layout(wordLeft, wordTop, wordRight, wordBottom)
        scroll.layout(wordLeft, wordTop, wordRight, wordBottom)

        // The watermark's bottom edge sits 280.dp above the content's bottom and its right edge
        // 28.dp from the right edge, keeping it over the content.
        val watermarkBottom = scroll.bottom - 280.dp
        val watermarkTop = watermarkBottom - watermark.measuredHeight
        val watermarkRight = measuredWidth - 28.dp
        val watermarkLeft = watermarkRight - watermark.measuredWidth
        watermark.layout(watermarkLeft, watermarkTop, watermarkRight, watermarkBottom)

        // The bottom row rests 12.dp above this view's bottom and takes computer's height.
        // computer is inset 60.dp from the left, print is centered, and setting is inset 60.dp
        // from the right.
        val bottomBottom = measuredHeight - 12.dp
        val bottomTop = bottomBottom - computer.measuredHeight
        run {
            val computerLeft = 60.dp
            val computerRight = computerLeft + computer.measuredWidth
            computer.layout(computerLeft, bottomTop, computerRight, bottomBottom)
        }

        run {
            val printLeft = (measuredWidth - print.measuredWidth) / 2
            val printRight = printLeft + print.measuredWidth
            print.layout(printLeft, bottomTop, printRight, bottomBottom)
        }
        run {
            val printRight = measuredWidth - 60.dp
            val printLeft = printRight - setting.measuredWidth
            setting.layout(printLeft, bottomTop, printRight, bottomBottom)
        }
    }
}
