/*
 * Stacks five setting rows vertically over a white panel with rounded top corners. The rows are
 * built lazily and added in init, with xx5 inserted between xx3 and xx4. onMeasure sizes the
 * container and then each child from the same specs. onLayout chains the rows downward from 40.dp,
 * each left-aligned at x 0 with its measured width. The background path takes its size from the
 * first measurement and is drawn before the children.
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
import com.welvalor.memorizewords.view.ItemContentSubAddView
import com.welvalor.memorizewords.view.ItemContentView32
import com.welvalor.memorizewords.view.ItemContentView34
import com.welvalor.memorizewords.view.ItemSwitchView2
import com.evrorel.display.extension.dp

class SettingDialogContainer2(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    /**
     * Lazy, yet created during construction because init reads it. It sets texts on title, xx1,
     * xx2 and xx3, one more than the other rows.
     */
    val xx1 by lazy {
        ItemContentView34(context).apply {
            title.setText("朗读")
            xx1.setText("中英文")
            xx2.setText("英文")
            xx3.setText("中文")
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

    val xx5 by lazy {
        ItemContentSubAddView(context).apply {
            title.setText("单词间隔")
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
     * Adding xx5 before xx4 gives it the lower child index, matching its position above xx4 in
     * onLayout.
     */
    init {
        addView(xx1)
        addView(xx2)
        addView(xx3)
        addView(xx5)
        addView(xx4)
    }

    /**
     * The container's size comes from super.onMeasure. The children are then measured against the
     * same specs, not against space left over by earlier rows.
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
        // Rows chain by bottom edge. For example, if yy1 is 120 and the rows measure 150, 100,
        // 150, 120 and 150 high, they end at 270, 370, 520, 640 and 790.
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

        // xx5 is laid out from hh3 and xx4 from hh5, so the on-screen order is xx1, xx2, xx3, xx5,
        // xx4.
        val hh5 = hh3 + xx5.measuredHeight
        val ww5 = 0 + xx5.measuredWidth
        xx5.layout(
            0,
            hh3,
            ww5,
            hh5,
        )

        val hh4 = hh5 + xx4.measuredHeight
        val ww4 = 0 + xx4.measuredWidth
        xx4.layout(
            0,
            hh5,
            ww4,
            hh4,
        )
    }

    /**
     * Filled from the measured size on first access in dispatchDraw, after layout. The path reuses
     * it afterwards.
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
     * Radii pairs run top-left, top-right, bottom-right, bottom-left. The first four values round
     * the top corners, and the zeros keep the bottom square.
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
     * Painting the panel first keeps it under every child row, and it works even though a
     * ViewGroup skips onDraw by default.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }

}
