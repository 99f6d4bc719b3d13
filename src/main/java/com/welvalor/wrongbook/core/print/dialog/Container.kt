/*
 * Builds the bottom sheet of a choice dialog as a hand-laid-out ViewGroup: a title, PDF and Word
 * icons, a badge pinned to the Word icon, a divider and a cancel button. The children are created
 * lazily and added in init. onMeasure fixes their sizes and adds up a fixed column height, and
 * onLayout then places each child from those measured sizes, from top to bottom. dispatchDraw
 * fills a white shape with rounded top corners before the children draw, so that shape is the
 * sheet's background.
 */
package com.welvalor.wrongbook.core.print.dialog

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
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * The title gets no layout params in onMeasure, so it keeps the wrap-content defaults that
     * addView gives it.
     */
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "请选择"
        }
    }

    val pdf by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_share_pdf)
        }
    }

    val word by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_share_word)
        }
    }

    val vip by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(18f.dp)
            gravity = Gravity.CENTER
            setPadding(16.dp, 0, 16.dp, 0)
            text = "VIP专享"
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

    /**
     * The order of addView sets the drawing order, so vip, added after word, draws over the icon
     * corner it overlaps.
     */
    init {
        addView(title)
        addView(pdf)
        addView(word)
        addView(vip)
        addView(line)
        addView(cancel)
    }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
        }
    }

    /**
     * Being lazy, the size is read on first use, which is the first dispatchDraw after measuring;
     * reading it any earlier would give a zero-size rect.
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
    private val radii = FloatArray(8).apply {
        this[0] = radius
        this[1] = radius
        this[2] = radius
        this[3] = radius

        // The pairs are x/y radii for top-left, top-right, bottom-right and bottom-left, so these
        // four zeros give square bottom corners.
        this[4] = 0f
        this[5] = 0f
        this[6] = 0f
        this[7] = 0f
    }

    private val path by lazy {
        Path().apply {
            addRoundRect(rect, radii, Path.Direction.CW)
        }
    }

    /**
     * The fixed sizes are set on every measure pass so that measureChildren below reads them.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        pdf.setLayoutParams(width = 104.dp, height = 104.dp)
        word.setLayoutParams(width = 104.dp, height = 104.dp)
        vip.setLayoutParams(width = WRAP_CONTENT, height = 36.dp)
        line.setLayoutParams(width = 720.dp, height = 6.dp)
        cancel.setLayoutParams(width = 720.dp, height = 102.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The height ignores heightMeasureSpec and is the sum of gaps and children, for example 32
        // + title + 76 + 104 + 76 + 6 + 102 dp. The width takes the spec size under AT_MOST or
        // EXACTLY.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            32.dp + title.measuredHeight + 76.dp + pdf.measuredHeight + 76.dp + line.measuredHeight + cancel.measuredHeight
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 32.dp
        var bottom = top + title.measuredHeight
        // This centres the title horizontally: with a 720 px width and a 100 px title, left is
        // (720 - 100) / 2 = 310.
        var left = (measuredWidth - title.measuredWidth) / 2
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        top = bottom + 76.dp

        bottom = top + pdf.measuredHeight
        // pdf sits at a fixed 78dp inset, while word on the same row is centred.
        left = 78.dp
        right = left + pdf.measuredWidth
        pdf.layout(left, top, right, bottom)

        left = (measuredWidth - word.measuredWidth) / 2
        right = left + word.measuredWidth
        word.layout(left, top, right, bottom)

        // Subtracting half the badge's height and width puts the badge's centre on word's
        // top-right corner.
        top = word.top - vip.measuredHeight / 2
        bottom = top + vip.measuredHeight
        left = word.right - vip.measuredWidth / 2
        right = left + vip.measuredWidth
        vip.layout(left, top, right, bottom)

        // From the height sum in onMeasure, this line's bottom lands exactly on cancel's top.
        top = word.bottom + 76.dp
        bottom = top + line.measuredHeight
        left = 0
        right = left + line.measuredWidth
        line.layout(0, top, right, bottom)

        // cancel is anchored to the bottom edge, and left is still 0 from the line step.
        top = measuredHeight - cancel.measuredHeight
        bottom = measuredHeight
        right = left + cancel.measuredWidth
        cancel.layout(0, top, right, bottom)
    }


    /**
     * The path is drawn before super so the children paint over the white background.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }

}
