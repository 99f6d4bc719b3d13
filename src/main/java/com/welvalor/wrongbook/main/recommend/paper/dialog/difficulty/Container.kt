/*
 * Builds a fixed-height vertical menu of six difficulty labels plus a cancel label, positioned by
 * hand rather than by a stock layout. All seven text views are lazy, but init touches each one, so
 * every one exists and is a child once construction ends. onMeasure fixes the height and gives
 * each child an exact size through its layout params before measuring, and onLayout reads those
 * measured sizes to stack the six labels from the top and pin cancel to the bottom.
 */
package com.welvalor.wrongbook.main.recommend.paper.dialog.difficulty

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Every label is styled alike: text size in raw pixels from getDp, black on white, centred.
     * Only the text differs, and the size, which is 28 here but 32 for difficult and cancel.
     */
    val all: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            gravity = Gravity.CENTER
            text = "全部"
        }
    }
    val easy: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            gravity = Gravity.CENTER
            text = "易"
        }
    }
    val moreEasily: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            gravity = Gravity.CENTER
            text = "较易"
        }
    }
    val midRange: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            gravity = Gravity.CENTER
            text = "中档"
        }
    }
    val moreDifficult: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            gravity = Gravity.CENTER
            text = "较难"
        }
    }
    val difficult: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f).toFloat())
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            gravity = Gravity.CENTER
            text = "难"
        }
    }
    val cancel: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f).toFloat())
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            gravity = Gravity.CENTER
            text = "取消"
        }
    }

    /**
     * Reading each lazy property here creates it, so the views are added in this order. Positions
     * come from onLayout, not from child index.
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

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent's spec: the spec size when exact or at-most, the suggested
        // minimum when unspecified. Height is always getDp(604), whatever the spec says.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(604)
        )
        // These params must be set before measureChildren, because measureChild builds each
        // child's spec from them. With fixed sizes, each row is measured at full width by 76, and
        // cancel by 108.
        all.setLayoutParams(measuredWidth, getDp(76))
        easy.setLayoutParams(measuredWidth, getDp(76))
        moreEasily.setLayoutParams(measuredWidth, getDp(76))
        midRange.setLayoutParams(measuredWidth, getDp(76))
        moreDifficult.setLayoutParams(measuredWidth, getDp(76))
        difficult.setLayoutParams(measuredWidth, getDp(76))
        cancel.setLayoutParams(measuredWidth, getDp(108))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left: Int
        var top: Int
        var right: Int
        var bottom: Int
        left = 0
        top = 0
        // right is computed once from all and reused for every row, which holds because every
        // child gets the same width.
        right = left + all.measuredWidth
        bottom = top + all.measuredHeight
        all.layout(left, top, right, bottom)
        left = 0
        // Each row starts getDp(4) below the previous bottom, so the rows end at 76, 156, 236,
        // 316, 396 and 476 in getDp units.
        top = bottom + getDp(4)
        bottom = top + easy.measuredHeight
        easy.layout(left, top, right, bottom)
        left = 0
        top = bottom + getDp(4)
        bottom = top + moreEasily.measuredHeight
        moreEasily.layout(left, top, right, bottom)
        left = 0
        top = bottom + getDp(4)
        bottom = top + midRange.measuredHeight
        midRange.layout(left, top, right, bottom)
        left = 0
        top = bottom + getDp(4)
        bottom = top + moreDifficult.measuredHeight
        moreDifficult.layout(left, top, right, bottom)
        left = 0
        top = bottom + getDp(4)
        bottom = top + difficult.measuredHeight
        difficult.layout(left, top, right, bottom)
        // cancel sits flush with the bottom edge
        bottom = measuredHeight
        // With height 604 and cancel 108, cancel spans 496 to 604, leaving roughly 20 units below
        // difficult. left and right carry over from the rows above.
        top = bottom - cancel.measuredHeight
        cancel.layout(left, top, right, bottom)
    }
}
