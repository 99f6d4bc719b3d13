/*
 * Builds a white row of fixed height with a square icon, a bold title after it, an arrow view and
 * a pair of pill-shaped text labels at the right edge. All children are created lazily, but init
 * adds each one, so they all exist before the first measure. onMeasure sets fixed sizes for most
 * children and then measures them all. onLayout centres every child vertically and places it at a
 * fixed offset from the left or right edge.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView57(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val icon by lazy { View(context) }

    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xFF000000.toInt())
            paint.isFakeBoldText = true
        }
    }

    val arrow: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_mine_setting_jt)
        }
    }

    val on: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            gravity = Gravity.CENTER
            // The radii array rounds only its first and last pairs and leaves the middle two at
            // zero, and `off` uses the opposite pattern, so the two backgrounds mirror each other
            // when laid side by side.
            this.background = RoundRectDrawable(
                0xFF055FFD.toInt(),
                floatArrayOf(
                    26f.dp, 26f.dp,
                    0f, 0f,
                    0f, 0f,
                    26f.dp, 26f.dp
                )
            )
            text = "\u5f00\u542f"

        }
    }

    val off: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF666666.toInt())
            gravity = Gravity.CENTER
            this.background = RoundRectDrawable(
                0xFFCCCCCC.toInt(),
                floatArrayOf(
                    0f, 0f,
                    26f.dp, 26f.dp,
                    26f.dp, 26f.dp,
                    0f, 0f
                )
            )
            text = "\u5173\u95ed"
        }
    }

    /**
     * Children added later draw above earlier ones, so `on` is drawn on top wherever bounds
     * overlap.
     */
    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(icon)
        addView(name)
        addView(arrow)
        addView(off)
        addView(on)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always 106.dp whatever heightMeasureSpec asks for, while getDefaultSize gives
        // the spec size for EXACTLY or AT_MOST and suggestedMinimumWidth for UNSPECIFIED.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            106.dp
        )
        // Sizes must be set before measureChildren, which builds each child's spec from its
        // current layout params; `name` gets none here, so it keeps the default wrap-content
        // params that addView gave it.
        icon.setLayoutParams(32.dp, 32.dp)
        arrow.setLayoutParams(16.dp, 32.dp)

        off.setLayoutParams(102.dp, 52.dp)
        on.setLayoutParams(102.dp, 52.dp)
        // Children are measured against the incoming specs, not against the fixed 106.dp height.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centring uses integer division, so a 100-pixel row and a 31-pixel icon give a top of 34
        // and drop the odd pixel.
        val iconTop = (measuredHeight - icon.measuredHeight) / 2
        icon.layout(
            38.dp,
            iconTop,
            icon.measuredWidth + 38.dp,
            iconTop + icon.measuredHeight
        )


        val desTop = (measuredHeight - name.measuredHeight) / 2
        // This depends on icon.right, so the icon has to be laid out earlier in this method.
        name.layout(
            icon.right + 22.dp,
            desTop,
            name.measuredWidth + icon.right + 22.dp,
            desTop + name.measuredHeight
        )

        val positioningTop = (measuredHeight - arrow.measuredHeight) / 2
        // Right-side positions come from measuredWidth rather than r, because child coordinates
        // are relative to this view.
        val right = measuredWidth - 42.dp
        arrow.layout(
            right - arrow.measuredWidth,
            positioningTop,
            right,
            positioningTop + arrow.measuredHeight
        )

        val offTop = (measuredHeight - off.measuredHeight) / 2
        val offRight = measuredWidth - 40.dp
        off.layout(
            offRight - off.measuredWidth,
            offTop,
            offRight,
            offTop + off.measuredHeight
        )
        // "on" sits directly left of "off", sharing its vertical bounds
        on.layout(
            offRight - off.measuredWidth - on.measuredWidth,
            offTop,
            offRight - off.measuredWidth,
            offTop + off.measuredHeight
        )
    }
}
