/*
 * A fixed-height block with a heading text above two mode choices, each an image selector followed
 * by a label. Both selectors use the same selector drawable, and the smart one starts selected.
 * Nothing here changes selection, so callers reach the selectors through the public fields.
 * onMeasure fixes the height and the selector sizes before measuring the children. onLayout places
 * smartSelector first because the advanced selector and the smart label are positioned from its
 * laid-out edges, and the advanced label then follows from advancedSelector.
 */
package com.welvalor.wrongbook.main.recommend.paper.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemModeView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val mode by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xFF000000.toInt())
            setText("组卷方式")
        }
    }

    val smartSelector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_circle_point_selector)
            val padding = getDp(10)
            setPadding(padding, padding, padding, padding)
            // The smart option is the default; advancedSelector is not selected initially.
            isSelected = true
        }
    }

    val smartDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xFF000000.toInt())
            setText("智能组卷")
        }
    }

    val advancedSelector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_circle_point_selector)
            val padding = getDp(10)
            setPadding(padding, padding, padding, padding)
        }
    }

    val advancedDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xFF000000.toInt())
            setText("高级组卷")
        }
    }

    init {
        addView(mode)
        addView(smartSelector)
        addView(smartDes)
        addView(advancedSelector)
        addView(advancedDes)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always getDp(134). Width follows the spec, or falls back to
        // suggestedMinimumWidth when the spec is UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(134))
        // Both selectors get getDp(46) square params before measureChildren, so they are measured
        // at that size with their getDp(10) padding inside it.
        smartSelector.setLayoutParams(getDp(46), getDp(46))
        advancedSelector.setLayoutParams(getDp(46), getDp(46))

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        val smartSelectorT = getDp(80)
        smartSelector.layout(
            getDp(60),
            smartSelectorT,
            getDp(60) + smartSelector.measuredWidth,
            smartSelectorT + smartSelector.measuredHeight
        )

        // Reads smartSelector.right, which holds the new edge only because smartSelector.layout
        // ran just above. If the steps were reordered, this would use the previous layout's edges.
        val smartDesR = smartSelector.right
        // Centers the label vertically on the selector, then lifts it by getDp(1).
        val smartDesT = smartSelector.top + (smartSelector.measuredHeight - smartDes.measuredHeight) / 2 - getDp(1)
        smartDes.layout(
            smartDesR + getDp(12),
            smartDesT,
            smartDesR + getDp(12) + smartDes.measuredWidth,
            smartDesT + smartDes.measuredHeight
        )

        val advancedSelectorT = smartSelector.top + (smartSelector.measuredHeight - advancedSelector.measuredHeight) / 2
        // Despite its name, this value is used as the left edge. In getDp units, the smart
        // selector spans 60 to 106, so the advanced selector spans 330 to 376 and its label starts
        // at 388.
        val advancedSelectorR = smartSelector.right + getDp(224)
        advancedSelector.layout(
            advancedSelectorR,
            advancedSelectorT,
            advancedSelectorR + advancedSelector.measuredWidth,
            advancedSelectorT + advancedSelector.measuredHeight
        )

        val advancedDesR = advancedSelector.right
        val advancedDesT = advancedSelector.top + (advancedSelector.measuredHeight - advancedDes.measuredHeight) / 2 - getDp(1)
        advancedDes.layout(
            advancedDesR + getDp(12),
            advancedDesT,
            advancedDesR + getDp(12) + advancedDes.measuredWidth,
            advancedDesT + advancedDes.measuredHeight
        )

        // Centers the heading on y = getDp(45). It reads no other child's edges, so where it falls
        // in this sequence does not matter.
        val modeT = getDp(45) - mode.measuredHeight / 2
        mode.layout(
            getDp(46),
            modeT,
            getDp(46) + mode.measuredWidth,
            modeT + mode.measuredHeight
        )

    }
}
