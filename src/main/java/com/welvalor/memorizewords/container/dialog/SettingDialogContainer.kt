/*
 * Stacks four setting rows vertically over a white panel whose top corners are rounded. The rows
 * are created lazily and added in init. They are measured with the container's own specs, then
 * placed one under another starting 40.dp from the top at x 0. The background path is built from
 * the measured size on first draw and painted beneath the children.
 */
package com.welvalor.memorizewords.container.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup
import com.welvalor.memorizewords.view.ItemContentView32
import com.welvalor.memorizewords.view.ItemSwitchView2
import com.evrorel.display.extension.dp

class SettingDialogContainer(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    /**
     * Lazy, but first read in init, so it is created while the container is constructed.
     */
    val xx1 by lazy {
        ItemContentView32(context).apply {
            title.setText("朗读")
            xx1.setText("中英文")
            xx2.setText("英文")
        }
    }

    val xx2 by lazy {
        ItemSwitchView2(context).apply {
            title.setText("是否开启单词拼读")
        }
    }

    val xx3 by lazy {
        ItemContentView32(context).apply {
            title.setText("语速")
            xx1.setText("标准")
            xx2.setText("慢速")
        }
    }

    val xx4 by lazy {
        ItemContentView32(context).apply {
            title.setText("例句")
            xx1.setText("通读")
            xx2.setText("不读")
        }
    }

    /**
     * The order of addView sets each child's index and drawing order. Later rows draw over earlier
     * ones.
     */
    init {
        addView(xx1)
        addView(xx2)
        addView(xx3)
        addView(xx4)
    }

    /**
     * super.onMeasure fixes this view's own size from the specs. Each child then gets the same
     * unmodified specs, so a row may measure as large as the whole container allows.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(
            widthMeasureSpec,
            heightMeasureSpec,
        )
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        // Each row's top is the previous row's bottom. For example, if yy1 is 120 and xx1 measures
        // 150 high, xx1 spans 120 to 270 and xx2 starts at 270. Child coordinates are relative to
        // this view, so the left and top arguments are not used.
        val yy1 = 40.dp
        val hh1 = yy1 + xx1.measuredHeight
        val ww1 = 0 + xx1.measuredWidth
        xx1.layout(
            0,
            yy1,
            ww1,
            hh1,
        )

        val hh2 = hh1 + xx2.measuredHeight
        val ww2 = 0 + xx2.measuredWidth
        xx2.layout(
            0,
            hh1,
            ww2,
            hh2,
        )

        val hh3 = hh2 + xx3.measuredHeight
        val ww3 = 0 + xx3.measuredWidth
        xx3.layout(
            0,
            hh2,
            ww3,
            hh3,
        )

        val hh4 = hh3 + xx4.measuredHeight
        val ww4 = 0 + xx4.measuredWidth
        xx4.layout(
            0,
            hh3,
            ww4,
            hh4,
        )
    }

    /**
     * Read the measured size on first access, which is the first dispatchDraw after measurement.
     * The path keeps that size from then on.
     */
    private val rect by lazy {
        RectF().apply {
            top = 0f
            bottom = measuredHeight.toFloat()
            left = 0f
            right = measuredWidth.toFloat()
        }
    }

    private val radius = 18f.dp
    /**
     * Eight values as x/y radius pairs for top-left, top-right, bottom-right and bottom-left. Only
     * the two top corners are rounded.
     */
    private val radii = floatArrayOf(
        radius,
        radius,
        radius,
        radius,
        0f,
        0f,
        0f,
        0f,
    )

    private val path by lazy {
        Path().apply {
            addRoundRect(
                rect,
                radii,
                Path.Direction.CW,
            )
        }
    }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
        }
    }

    /**
     * The panel is drawn before super so the children paint over it. Doing this in dispatchDraw
     * does not depend on onDraw, which a ViewGroup skips by default.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }

}
