/*
 * Draws a panel with a white background whose top corners are rounded, holding a centred title, a
 * row of two icons (wx and more), a divider and a full-width cancel button along the bottom. Its
 * height is fixed at 428dp and its width comes from the parent's spec. dispatchDraw paints the
 * rounded path before the children, and onSizeChanged rebuilds that path whenever the size
 * changes, so the shape always matches the current bounds.
 */
package com.welvalor.wrongbook.share.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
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
import com.welvalor.wrongbook.share.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "请选择"
        }
    }
    val wx by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_share_wechat)
        }
    }
    val more by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_share_more)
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
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            text = "取消"
        }
    }

    init {
        addView(title)
        addView(wx)
        addView(more)
        addView(line)
        addView(cancel)
    }

    /**
     * The paint fills the rounded background, with anti-aliasing keeping the curved corners
     * smooth.
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
        }
    }
    /**
     * Reads the measured size, so it must first be touched after measuring. It and the path are
     * reset in onSizeChanged, so they follow the current size.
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

    // Only the top corners are rounded
    private val radii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
    /**
     * This path is first touched in onSizeChanged, where it is built and then immediately reset
     * and rebuilt from the updated rect.
     */
    private val path by lazy {
        Path().apply {
            addRoundRect(rect, radii, Path.Direction.CW)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measured size must be set first, because the divider and cancel params on the next
        // lines read measuredWidth.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 428.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        cancel.setLayoutParams(measuredWidth, 100.dp)
        // Title, wx and more were added without params, so ViewGroup's defaults make them wrap
        // their content, while the divider and cancel use the sizes just set.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var layoutTop = 40.dp
        var layoutBottom = layoutTop + title.measuredHeight
        // The title is centred horizontally, 40dp from the top.
        var layoutLeft = (measuredWidth - title.measuredWidth) / 2
        var layoutRight = layoutLeft + title.measuredWidth
        title.layout(layoutLeft, layoutTop, layoutRight, layoutBottom)

        // The icon row starts 52dp below the title. Wx sits 80dp from the left and more is
        // centred, and both use wx's vertical bounds.
        layoutTop = layoutBottom + 52.dp
        layoutBottom = layoutTop + wx.measuredHeight
        layoutLeft = 80.dp
        layoutRight = layoutLeft + wx.measuredWidth
        wx.layout(layoutLeft, layoutTop, layoutRight, layoutBottom)
        layoutLeft = (measuredWidth - more.measuredWidth) / 2
        layoutRight = layoutLeft + more.measuredWidth
        more.layout(layoutLeft, layoutTop, layoutRight, layoutBottom)

        // Cancel is anchored to the bottom edge and spans the full width.
        layoutBottom = measuredHeight
        layoutTop = layoutBottom - cancel.measuredHeight
        layoutLeft = 0
        layoutRight = layoutLeft + cancel.measuredWidth
        cancel.layout(layoutLeft, layoutTop, layoutRight, layoutBottom)

        // The divider sits directly above cancel and is inset 12dp on each side. Here layoutBottom
        // holds the divider's top and layoutTop holds its bottom. With a 428dp height and a 100dp
        // cancel, cancel's top is 328dp and the divider spans 324 to 328dp.
        layoutBottom = layoutTop - line.measuredHeight
        layoutLeft = 12.dp
        layoutRight = measuredWidth - 12.dp
        line.layout(layoutLeft, layoutBottom, layoutRight, layoutTop)
    }

    /**
     * The background is drawn before super.dispatchDraw so the children paint over it. A null
     * canvas skips the background.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The rect is resized to the new bounds and the path rebuilt, so the rounded shape follows
        // the new size.
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
    }
}
