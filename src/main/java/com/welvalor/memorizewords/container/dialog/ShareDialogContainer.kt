/*
 * Lays out a fixed-height share panel by hand: a centred title, two icons in one row, a divider,
 * and a full-width cancel bar at the bottom. All of it sits over a white shape with rounded top
 * corners. onMeasure fixes the panel size first and gives the divider and cancel bar the measured
 * width. onLayout then places every child from those measured sizes. dispatchDraw paints the
 * background path before the children.
 */
package com.welvalor.memorizewords.container.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ShareDialogContainer constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF000000.toInt())
            text = "请选择"
        }
    }

    val wx by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_pay_wechat)
        }
    }

    val more by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_share_more)
        }
    }

    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFEBEBEB.toInt())
        }
    }

    val cancel by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF000000.toInt())
            gravity = Gravity.CENTER
            text = "取消"
        }
    }

    /**
     * Children are added in this order, so later ones draw above earlier ones, and each lazy view
     * is created here on first access.
     */
    init {
        addView(title)
        addView(wx)
        addView(more)
        addView(line)
        addView(cancel)
    }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFFFFFFFF.toInt()
        }
    }

    /**
     * It is built once, on the first draw after layout, from the size measured at that point, and
     * the path reuses it.
     */
    private val rect by lazy {
        RectF().apply {
            top = 0f
            bottom = measuredHeight.toFloat()
            left = 0f
            right = measuredWidth.toFloat()
        }
    }

    private val radius = 30f.dp

    /**
     * Path.addRoundRect reads these as x/y radius pairs for top-left, top-right, bottom-right and
     * bottom-left, so only the top corners are rounded.
     */
    private val radii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)

    private val path by lazy {
        Path().apply {
            addRoundRect(rect, radii, Path.Direction.CW)
        }
    }

    /**
     * The height is always 428dp whatever the parent asks, while the width follows the spec. The
     * divider and cancel params must be set before measureChildren so both are measured at full
     * width. The other children keep the default wrap-content params.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            428.dp
        )
        line.setLayoutParams(measuredWidth, 4.dp)
        cancel.setLayoutParams(measuredWidth, 100.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val titleT = 40.dp
        l_l@ run {
            // Centres the title horizontally: with a panel width of 1080 and a title width of 200,
            // start is 440.
            val start = (measuredWidth - title.measuredWidth) / 2
            title.layout(start, titleT, start + title.measuredWidth, titleT + title.measuredHeight)
        }
        // The icon row starts 52dp below the bottom of the title, so it moves down if the title
        // grows taller.
        val iconT = titleT + title.measuredHeight + 52.dp
        l_l@ run {
            val start = 80.dp
            wx.layout(start, iconT, start + wx.measuredWidth, iconT + wx.measuredHeight)
        }
        l_l@ run {
            val start = (measuredWidth - more.measuredWidth) / 2
            more.layout(start, iconT, start + more.measuredWidth, iconT + more.measuredHeight)
        }
        // Cancel sits flush with the bottom edge, and the divider sits directly above it, inset
        // 12dp from each side.
        val cancelT = measuredHeight - cancel.measuredHeight
        cancel.layout(0, cancelT, 0 + cancel.measuredWidth, cancelT + cancel.measuredHeight)

        val lineT = cancelT - line.measuredHeight
        line.layout(12.dp, lineT, measuredWidth - 12.dp, lineT + line.measuredHeight)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // The background is painted before super draws the children, so they appear on top of it.
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
