/*
 * Builds a white row of fixed 106.dp height with an icon and a bold name on the left. On the right
 * it shows either an arrow or a pair of adjoining off/on buttons, and setButtonVisible chooses
 * which of these two groups is visible. setSelected recolours the button pair so that one side is
 * blue with white text and the other is gray. Every child is vertically centred, and tvOff is
 * placed from tvOn's bounds, so tvOn has to be laid out before it.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView33 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val icon by lazy {
        View(context).apply {
            if (this@ItemContentView33.isInEditMode) {
                setBackgroundResource(R.drawable.icon_person_blue)
            }
        }
    }

    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xFF000000.toInt())
            paint.isFakeBoldText = true
            if (this@ItemContentView33.isInEditMode) {
                text = "Name"
            }
        }
    }


    /**
     * The arrow's right edge sits 42.dp from the row's right edge, inside the area covered by
     * tvOn. setButtonVisible therefore shows only one of the two at a time.
     */
    val arrow by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.icon_arrow_right_gray6)
        }
    }

    val tvOff by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF666666.toInt())
            gravity = Gravity.CENTER
            // The radii arrays of tvOff and tvOn mirror each other: tvOff sets the first two and
            // last two entries to 26f.dp, while tvOn sets the middle four.
            background = RoundRectDrawable(
                0xFFCCCCCC.toInt(),
                floatArrayOf(26f.dp, 26f.dp, 0f, 0f, 0f, 0f, 26f.dp, 26f.dp)
            )
            text = "关闭"
        }
    }

    val tvOn by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            gravity = Gravity.CENTER
            background = RoundRectDrawable(
                0xFF055FFD.toInt(),
                floatArrayOf(0f, 0f, 26f.dp, 26f.dp, 26f.dp, 26f.dp, 0f, 0f)
            )
            text = "开启"
        }
    }


    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(icon)
        addView(name)
        addView(arrow)
        addView(tvOn)
        addView(tvOff)
    }

    /**
     * The hidden views are set to INVISIBLE rather than GONE, so they stay measured and laid out
     * in place.
     */
    fun setButtonVisible(visible: Boolean) {
        if (visible) {
            tvOff.visibility = View.VISIBLE
            tvOn.visibility = View.VISIBLE

            arrow.visibility = View.INVISIBLE
        } else {
            tvOff.visibility = View.INVISIBLE
            tvOn.visibility = View.INVISIBLE

            arrow.visibility = View.VISIBLE
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // The row's own size does not depend on its children: the width comes from the spec and
        // the height is always 106.dp.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            106.dp
        )

        // These params are applied before measureChildren so that the icon, arrow and buttons
        // measure at these fixed sizes. name keeps the default wrap-content size.
        icon.setLayoutParams(32.dp, 32.dp)
        arrow.setLayoutParams(16.dp, 32.dp)
        tvOn.setLayoutParams(102.dp, 52.dp)
        tvOff.setLayoutParams(102.dp, 52.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {


        icon.apply {
            val t = (this@ItemContentView33.measuredHeight - measuredHeight) / 2
            val b = t + measuredHeight
            // The icon starts 38.dp from the left edge, and the name starts 22.dp after the icon's
            // right edge, so icon must be laid out before name.
            val l = 38.dp
            val r = l + measuredWidth
            layout(l, t, r, b)
        }

        name.apply {
            val t = (this@ItemContentView33.measuredHeight - measuredHeight) / 2
            val b = t + measuredHeight
            val l = icon.right + 22.dp
            val r = l + measuredWidth
            layout(l, t, r, b)
        }

        arrow.apply {
            val t = (this@ItemContentView33.measuredHeight - measuredHeight) / 2
            val b = t + measuredHeight
            val r = this@ItemContentView33.measuredWidth - 42.dp
            val l = r - measuredWidth
            layout(l, t, r, b)
        }

        tvOn.apply {
            val t = (this@ItemContentView33.measuredHeight - measuredHeight) / 2
            val b = t + measuredHeight
            // tvOn's right edge is 40.dp inside the row. tvOff shares its top and bottom and ends
            // at tvOn's left, so together the two buttons span 204.dp and end 40.dp from the
            // right.
            val r = this@ItemContentView33.measuredWidth - 40.dp
            val l = r - measuredWidth
            layout(l, t, r, b)
        }

        tvOff.apply {
            val t = tvOn.top
            val b = tvOn.bottom
            val r = tvOn.left
            val l = r - measuredWidth
            layout(l, t, r, b)
        }
    }

    /**
     * Each call replaces both backgrounds and both text colours. When selected, tvOn is blue with
     * white text and tvOff is gray with dark-gray text. When unselected, the fills and colours
     * swap, and each button keeps its own corner shape.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            tvOn.setTextColor(0xFFFFFFFF.toInt())
            tvOff.setTextColor(0xFF666666.toInt())

            tvOn.background = RoundRectDrawable(
                0xFF055FFD.toInt(),
                floatArrayOf(0f, 0f, 26f.dp, 26f.dp, 26f.dp, 26f.dp, 0f, 0f)
            )
            tvOff.background = RoundRectDrawable(
                0xFFCCCCCC.toInt(),
                floatArrayOf(26f.dp, 26f.dp, 0f, 0f, 0f, 0f, 26f.dp, 26f.dp)
            )
        } else {
            tvOn.setTextColor(0xFF666666.toInt())
            tvOff.setTextColor(0xFFFFFFFF.toInt())

            tvOn.background = RoundRectDrawable(
                0xFFCCCCCC.toInt(),
                floatArrayOf(0f, 0f, 26f.dp, 26f.dp, 26f.dp, 26f.dp, 0f, 0f)
            )
            tvOff.background = RoundRectDrawable(
                0xFF055FFD.toInt(),
                floatArrayOf(26f.dp, 26f.dp, 0f, 0f, 0f, 0f, 26f.dp, 26f.dp)
            )
        }
    }
}
