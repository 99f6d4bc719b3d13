/*
 * A custom bottom-sheet ViewGroup that paints a white panel with rounded top corners and places
 * every child by hand: a title, PDF and Word icons, a VIP badge over the Word icon, a divider and
 * a cancel button. The children are created lazily and added in init. onMeasure fixes their sizes
 * and adds them up into the panel height. onLayout places the children from those measured sizes,
 * in a set order. dispatchDraw fills the background path before drawing the children.
 */
package com.welvalor.qxb.print.dialog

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
import com.welvalor.qxb.R
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class Container(context: Context,
                attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.BLACK)
            text = "请选择"
        }
    }

    val pdf: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_share_pdf)
        }
    }

    val word: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_share_word)
        }
    }

    val vip: MyTextView by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff296CD6.toInt()
            setRadii(getDp(18f))
            gravity = Gravity.CENTER
            setPadding(getDp(16), 0, getDp(16), 0)
            text = "VIP专享"
        }
    }

    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xffEBEBEB.toInt())
        }
    }

    val cancel: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            text = "取消"
        }
    }

    /**
     * Children draw in the order they are added, so vip, added after word, is drawn on top of the
     * Word icon it overlaps.
     */
    init {
        addView(title)
        addView(pdf)
        addView(word)
        addView(vip)
        addView(line)
        addView(cancel)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Layout params are reapplied on every measure pass. title keeps the default wrap-content
        // params that addView gives it.
        pdf.setLayoutParams(getDp(104), getDp(104))

        word.setLayoutParams(getDp(104), getDp(104))

        vip.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(36))

        line.setLayoutParams(getDp(720), getDp(6))

        cancel.setLayoutParams(getDp(720), getDp(102))

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The height sums the top gap, the title, a 76dp gap, the icon row (pdf stands in for
        // word, which is the same size), another 76dp gap, the divider and cancel. vip is left out
        // because it overhangs the icon row. With a 40dp title the total is 32+40+76+104+76+6+102
        // = 436dp. The width comes from the spec size.
        val height = getDp(32) + title.measuredHeight + getDp(76) + pdf.measuredHeight + getDp(76) + line.measuredHeight + cancel.measuredHeight
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The title is centred horizontally: left = (panel width − title width) / 2.
        title.layout((measuredWidth - title.measuredWidth) / 2,
                getDp(32),
                (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
                getDp(32) + title.measuredHeight)

        val top = getDp(32) + title.measuredHeight + getDp(76)

        // pdf sits at a fixed 78dp inset. word is centred, so on a 720dp-wide panel its left edge
        // is (720−104)/2 = 308dp.
        pdf.layout(getDp(78),
                top,
                getDp(78) + pdf.measuredWidth,
                top + pdf.measuredHeight)

        word.layout((measuredWidth - word.measuredWidth) / 2,
                top,
                (measuredWidth - word.measuredWidth) / 2 + word.measuredWidth,
                top + pdf.measuredHeight)

        // The badge is centred on word's top-right corner, half of it on each side. This relies on
        // word having been laid out just above.
        vip.layout(word.right - vip.measuredWidth / 2,
                word.top - vip.measuredHeight / 2,
                word.right - vip.measuredWidth / 2 + vip.measuredWidth,
                word.top - vip.measuredHeight / 2 + vip.measuredHeight)

        // The divider's bottom falls at word.bottom + 82dp, which equals the measured height minus
        // 102dp, so cancel, placed against the bottom edge, sits right under it.
        line.layout(0,
                word.bottom + getDp(76),
                line.measuredWidth,
                word.bottom + getDp(76) + line.measuredHeight)

        cancel.layout(0,
                measuredHeight - cancel.measuredHeight,
                cancel.measuredWidth,
                measuredHeight)
    }

    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
        }
    }

    /**
     * The size is read once, on first access during drawing after layout, and is not refreshed
     * later.
     */
    private val rect: RectF by lazy {
        RectF().apply {
            top = 0f
            bottom = measuredHeight.toFloat()
            left = 0f
            right = measuredWidth.toFloat()
        }
    }

    /**
     * The corner radius is 30dp. radii lists x,y pairs for the top-left, top-right, bottom-right
     * and bottom-left corners.
     */
    private val radius = getDp(30f)

    /** 仅上方两角为圆角 */
    private val radii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)

    private val path: Path by lazy {
        Path().apply {
            addRoundRect(rect, radii, Path.Direction.CW)
        }
    }

    /**
     * A ViewGroup with no background skips onDraw by default, so the panel is painted here, before
     * super draws the children over it.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
