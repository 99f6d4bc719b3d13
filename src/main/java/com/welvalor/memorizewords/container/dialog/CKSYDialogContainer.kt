/*
 * Lays out a word card: a large bold word with a play button beside it, a phonetic line below it,
 * then an explanation block, all left-aligned at a fixed 54dp inset. onMeasure fixes the play and
 * explanation widths, measures every child, and derives its own height from the child heights plus
 * fixed gaps, while the width comes from the parent's spec. onLayout stacks the word, phonetic
 * line and explanation from the top, then places the play button from the word's bounds, so the
 * button must be placed after the word. dispatchDraw paints a white shape with rounded top corners
 * behind the children; the shape is built lazily from the measured size on the first draw.
 */
package com.welvalor.memorizewords.container.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.view.MyImageView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class CKSYDialogContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(70f))
            setTextColor(0xff055ffd.toInt())
            paint.isFakeBoldText = true
        }
    }
    val soundmark by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xff999999.toInt())
        }
    }
    val play by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.icon_audio_blue_88x88)
            getDp(10).let {
                setPadding(it, it, it, it)
            }
        }
    }
    val explain by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xff333333.toInt())
        }
    }
    init {
        addView(name)
        addView(soundmark)
        addView(play)
        addView(explain)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        play.setLayoutParams(getDp(58), LayoutParams.WRAP_CONTENT)
        // A fixed 620dp width with wrap-content height lets the explanation wrap over lines, so
        // explain.measuredHeight is final for the height sum below.
        explain.setLayoutParams(getDp(620), LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Repeats the vertical gaps used in onLayout and adds 120dp below the explanation; e.g. if
        // getDp returns its input and the heights are 90, 30 and 120, the sum is
        // 66+90+30+30+44+120+120 = 500.
        val measuredHeight = getDp(66) + name.measuredHeight + getDp(30) + soundmark.measuredHeight + getDp(44) + explain.measuredHeight + getDp(120)
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            measuredHeight
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        name.apply {
            val top = getDp(66)
            val bottom = top + measuredHeight
            val left = getDp(54)
            val right = left + this.measuredWidth
            layout(left, top,right, bottom)
        }
        soundmark.apply {
            val top = name.bottom + getDp(30)
            val bottom = top + measuredHeight
            val left = getDp(54)
            val right = left + this.measuredWidth
            layout(left, top,right, bottom)
        }
        explain.apply {
            val top = soundmark.bottom + getDp(44)
            val bottom = top + measuredHeight
            val left = getDp(54)
            val right = left + measuredWidth
            layout(left, top,right, bottom)
        }
        play.apply {
            // Centers the button vertically on the word: a 90px word and a 58px button give top =
            // name.top + (90-58)/2 = name.top + 16.
            val top = name.top + (name.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = name.right + getDp(30)
            val right = left + measuredWidth
            layout(left, top,right, bottom)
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
     * Computed once, on the first dispatchDraw reached through path, from the size measured at
     * that moment.
     */
    private val rect by lazy {
        RectF().apply {
            top = 0f
            bottom = measuredHeight.toFloat()
            left = 0f
            right = measuredWidth.toFloat()
        }
    }
    private val radius = getDp(18f)
    /**
     * Radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, so only the top
     * two corners get the radius.
     */
    private val radii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
    private val path by lazy {
        Path().apply {
            addRoundRect(rect, radii, Path.Direction.CW)
        }
    }

    // White background with rounded top corners, drawn beneath the children
    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
