/*
 * Shows a fixed-height column of seven text rows: six option rows stacked from the top and a
 * taller cancel row pinned to the bottom. Rows are created lazily, attached in init, given exact
 * sizes in onMeasure and placed by a running offset in onLayout. Only the first row and cancel get
 * labels here; the owner fills in the others.
 */
package com.welvalor.wrongbook.main.recommend.paper.dialog.source

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

internal class Container(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Each row is created on first access. Because init passes every row to addView, all seven
     * exist as children once the constructor finishes.
     */
    val all: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX,28F.dp)
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            gravity = Gravity.CENTER
            text = "全部"
        }
    }
    /**
     * The five middle rows start with no text; SourceDialog labels them by school stage, and they
     * stay blank if no stage matches.
     */
    val easy: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX,28F.dp)
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            gravity = Gravity.CENTER
        }
    }
    val moreEasily: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX,28F.dp)
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            gravity = Gravity.CENTER
        }
    }
    val midRange: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX,28F.dp)
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            gravity = Gravity.CENTER
        }
    }
    val moreDifficult: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX,28F.dp)
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            gravity = Gravity.CENTER
        }
    }
    val difficult: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX,32F.dp)
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            gravity = Gravity.CENTER
        }
    }
    val cancel: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX,32F.dp)
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            gravity = Gravity.CENTER
            text = "取消"
        }
    }

    /**
     * Each row is added once; onLayout places rows by name, so this order only sets the child
     * indices.
     */
    init {
        addView(all)
        addView(easy)
        addView(moreEasily)
        addView(midRange)
        addView(moreDifficult)
        addView(difficult)
        addView(cancel)
    }

    /**
     * Width follows the parent spec, but height is always 604dp whatever heightMeasureSpec says.
     * The six 76dp rows with five 4dp gaps end at 476dp (6*76 + 5*4), and the 108dp cancel row
     * sits at 604 - 108 = 496dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth,widthMeasureSpec),604.dp)
        all.setLayoutParams(measuredWidth,76.dp)
        easy.setLayoutParams(measuredWidth,76.dp)
        moreEasily.setLayoutParams(measuredWidth,76.dp)
        midRange.setLayoutParams(measuredWidth,76.dp)
        moreDifficult.setLayoutParams(measuredWidth,76.dp)
        difficult.setLayoutParams(measuredWidth,76.dp)
        cancel.setLayoutParams(measuredWidth,108.dp)
        // This call must come after the layout params are set, because measureChildren builds each
        // child's spec from its LayoutParams; that turns the sizes above into the measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Options are stacked from the top with a 4dp gap; cancel sticks to the bottom
        var bottom = 0
        // Every row's right edge uses all.measuredWidth, which matches the container width because
        // onMeasure gave each row that width.
        all.layout(0,bottom,all.measuredWidth,all.measuredHeight + bottom)
        bottom += all.measuredHeight + 4.dp
        easy.layout(0,bottom,all.measuredWidth,easy.measuredHeight + bottom)
        bottom += easy.measuredHeight + 4.dp
        moreEasily.layout(0,bottom,all.measuredWidth,moreEasily.measuredHeight + bottom)
        bottom += moreEasily.measuredHeight + 4.dp
        midRange.layout(0,bottom,all.measuredWidth,midRange.measuredHeight + bottom)
        bottom += midRange.measuredHeight + 4.dp
        moreDifficult.layout(0,bottom,all.measuredWidth,moreDifficult.measuredHeight + bottom)
        bottom += moreDifficult.measuredHeight + 4.dp
        difficult.layout(0,bottom,all.measuredWidth,difficult.measuredHeight + bottom)
        // Cancel is placed from the container bottom, not from the running offset, so it starts at
        // 496dp and leaves a 20dp gap below difficult.
        bottom = measuredHeight - cancel.measuredHeight
        cancel.layout(0,bottom,all.measuredWidth,cancel.measuredHeight + bottom)
    }
}
