/*
 * Builds a fixed-layout dialog panel: a bold title, a single-line input field, a selectable image
 * with two hint lines, and two rounded bordered buttons split by thin divider lines. Each child is
 * created lazily and added once in the init block. onMeasure gives most children fixed dp sizes
 * before measuring them all. onLayout then places children relative to the panel edges and to each
 * other, so they must be placed in the order shown.
 */
package com.welvalor.memorizewords.container.dialog

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.extension.setCursorDrawable
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class AddDialogContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * title, selectHint1 and selectHint2 get no explicit size in onMeasure, so they keep the
     * default wrap-content params that addView assigns and size to their text.
     */
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 34f.dp)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            paint.isFakeBoldText = true
        }
    }
    val text by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            setSingleLine()
            setCursorDrawable()
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
            setPadding(20.dp, 0, 20.dp, 0)
            background = RoundRectDrawable(0xFFE8F1FF.toInt(), 10f.dp)
        }
    }
    /**
     * Starts in the selected state, so the selector drawable shows its selected image when the
     * panel first appears.
     */
    val select by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_radio_button_blue_gray)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            isSelected = true
        }
    }
    val selectHint1 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            setPadding(0, 10.dp, 0, 10.dp)
            text = "设为默认收藏夹"
        }
    }
    val selectHint2 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            setPadding(0, 10.dp, 0, 10.dp)
            text = "（收藏的单词会优先保存至默认收藏夹）"
        }
    }
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF333333.toInt())

            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = Color.WHITE
            backgroundBorderPaint.strokeWidth = 2f.dp

            setBorder(1f.dp)
            setRadii(44f.dp)
            gravity = Gravity.CENTER
        }
    }
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF055FFD.toInt())

            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = Color.WHITE
            backgroundBorderPaint.strokeWidth = 2f.dp

            setBorder(1f.dp)
            setRadii(44f.dp)
            gravity = Gravity.CENTER
        }
    }
    /**
     * line becomes a full-width horizontal rule above the buttons; line2 becomes a vertical
     * divider between them.
     */
    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFE3E3E3.toInt())
        }
    }
    val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xFFE3E3E3.toInt())
        }
    }

    init {
        // A clickable container consumes touches on its blank areas, so those taps do not reach
        // views behind the panel.
        isClickable = true

        background = RoundRectDrawable(Color.WHITE, 20f.dp)

        // Children draw in this add order, so later views such as select and the hints draw over
        // the lines and buttons wherever they overlap.
        addView(title)
        addView(text)
        addView(cancel)
        addView(sure)
        addView(line)
        addView(line2)
        addView(select)
        addView(selectHint1)
        addView(selectHint2)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // super.onMeasure sets measuredWidth from the width spec, and line's width below depends
        // on that value.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Params must be set before measureChildren, which turns these fixed sizes into exact
        // child specs. For example, two 302.dp buttons span 604.dp.
        text.setLayoutParams(520.dp, 88.dp)
        cancel.setLayoutParams(302.dp, 88.dp)
        sure.setLayoutParams(302.dp, 88.dp)
        line.setLayoutParams(measuredWidth, 2.dp)
        line2.setLayoutParams(2.dp, 88.dp)
        select.setLayoutParams(50.dp, 50.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        var left: Int
        var top: Int
        var right: Int
        var bottom: Int

        // The title sits 40.dp from the top and is centred horizontally. For example, a 600px
        // panel with a 200px title gives left = 200.
        top = 40.dp
        bottom = top + title.measuredHeight
        left = (measuredWidth - title.measuredWidth) / 2
        right = left + title.measuredWidth
        title.layout(
            left,
            top,
            right,
            bottom
        )

        // cancel is pinned to the bottom-left corner. sure reuses the same top and bottom and is
        // pinned to the bottom-right.
        bottom = measuredHeight
        top = bottom - cancel.measuredHeight
        left = 0
        right = left + cancel.measuredWidth
        cancel.layout(
            left,
            top,
            right,
            bottom
        )

        right = measuredWidth
        left = right - sure.measuredWidth
        sure.layout(
            left,
            top,
            right,
            bottom
        )

        // The 2.dp-tall line starts 2.dp above cancel.top, so it ends exactly where the buttons
        // begin.
        top = cancel.top - 2.dp
        bottom = top + line.measuredHeight
        left = 0
        right = left + line.measuredWidth
        line.layout(
            left,
            top,
            right,
            bottom
        )

        // line2 is 88.dp tall like the buttons, is bottom-anchored and is centred between them.
        bottom = measuredHeight
        top = bottom - line2.measuredHeight
        left = (measuredWidth - line2.measuredWidth) / 2
        right = left + line2.measuredWidth
        line2.layout(
            left,
            top,
            right,
            bottom
        )

        // The hints are stacked upward from the buttons, starting 22.dp above sure.
        bottom = sure.top - 22.dp
        top = bottom - selectHint2.measuredHeight
        left = (measuredWidth - selectHint2.measuredWidth) / 2
        right = left + selectHint2.measuredWidth
        selectHint2.layout(
            left,
            top,
            right,
            bottom
        )

        // selectHint1's bottom is 20.dp below selectHint2's top, so the two overlap by 20.dp. For
        // example, hint2 top 500 gives hint1 bottom 520.
        bottom = top + 20.dp
        top = bottom - selectHint1.measuredHeight
        left = (measuredWidth - selectHint1.measuredWidth) / 2
        right = left + selectHint1.measuredWidth
        selectHint1.layout(
            left,
            top,
            right,
            bottom
        )

        // select is vertically centred on selectHint1 and sits flush against its left edge. For
        // example, a 60px hint and a 50px image give a 5px offset.
        top = selectHint1.top + (selectHint1.measuredHeight - select.measuredHeight) / 2
        bottom = top + select.measuredHeight
        right = selectHint1.left
        left = right - select.measuredWidth
        select.layout(left, top, right, bottom)

        // This must run last because it reads title.bottom and selectHint1.top. The field is
        // centred in the gap between them: title.bottom 100, hint top 400 and height 88 give top =
        // 100 + (300 - 88) / 2 = 206. A gap smaller than the field makes the offset negative, so
        // the field overlaps the title.
        top = title.bottom + (selectHint1.top - title.bottom - text.measuredHeight) / 2
        bottom = top + text.measuredHeight
        left = (measuredWidth - text.measuredWidth) / 2
        right = left + text.measuredWidth
        text.layout(
            left,
            top,
            right,
            bottom
        )
    }
}
