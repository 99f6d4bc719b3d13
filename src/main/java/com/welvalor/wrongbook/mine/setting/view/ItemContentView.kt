/*
 * Lays out a fixed-height settings row by hand, with an icon and label on the left and an arrow
 * plus a pair of 开启/关闭 text buttons on the right. The children are lazy, but init adds every one
 * of them, so all are created together. onMeasure fixes the row height and child sizes, and
 * onLayout places each child from its measured size. The label is placed from the icon's laid-out
 * edge and on from off's, so icon and off must be laid out first.
 */
package com.welvalor.wrongbook.mine.setting.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.mine.R
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class ItemContentView(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val icon by lazy {
        View(context)
    }

    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(-0xfefeff)
        }
    }

    val arrow by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_mine_arrow)
        }
    }

    val on by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(-0x1)
            gravity = Gravity.CENTER
            // The nonzero radii here fill exactly the slots that off's array leaves zero, so the
            // two buttons, placed side by side, get rounded corners on complementary sides.
            background = RoundRectDrawable(
                -0xd6932a, floatArrayOf(
                    getDp(26f).toFloat(),
                    getDp(26f).toFloat(),
                    0f,
                    0f,
                    0f,
                    0f,
                    getDp(26f).toFloat(),
                    getDp(26f).toFloat(),
                )
            )
            text = "开启"
        }
    }

    val off by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(0xff666666.toInt())
            gravity = Gravity.CENTER
            background = RoundRectDrawable(
                -0x333334, floatArrayOf(
                    0f,
                    0f,
                    getDp(26f).toFloat(),
                    getDp(26f).toFloat(),
                    getDp(26f).toFloat(),
                    getDp(26f).toFloat(),
                    0f,
                    0f
                )
            )
            text = "关闭"
        }
    }

    /**
     * Adding every child here forces each lazy view to be created now; off is added before on, so
     * on is drawn after it.
     */
    init {
        setBackgroundColor(-0x1)
        addView(icon)
        addView(name)
        addView(arrow)
        addView(off)
        addView(on)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always 88dp whatever the spec says; width takes the spec's size when AT_MOST
        // or EXACTLY, else the suggested minimum.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(88))
        icon.apply {
            val w = getDp(28)
            setLayoutParams(this, w, w)
        }
        arrow.apply {
            setLayoutParams(this, getDp(12), getDp(20))
        }
        off.apply {
            setLayoutParams(this, getDp(102), getDp(52))
        }
        on.apply {
            setLayoutParams(this, getDp(102), getDp(52))
        }
        // Fixed params are set before this call so they become exact child specs; name keeps the
        // default params from addView and wraps its text within the parent's own specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        icon.apply {
            // With the 88dp row and the 28dp icon, top is (88 - 28) / 2 = 30dp, so the icon spans
            // 30dp to 58dp.
            val top = (this@ItemContentView.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight

            val left = getDp(46)
            val right = left + measuredWidth

            layout(left, top, right, bottom)
        }
        name.apply {
            val top = (this@ItemContentView.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight

            // This reads icon.right, so the icon must be laid out above; e.g. 46dp + 28dp + 20dp
            // puts the label at 94dp.
            val left = icon.right + getDp(20)
            val right = left + measuredWidth

            layout(left, top, right, bottom)
        }
        arrow.apply {
            // Centered like the others, then moved 1dp lower.
            val top = ((this@ItemContentView.measuredHeight - measuredHeight) / 2) + getDp(1)
            val bottom = top + measuredHeight

            val right = this@ItemContentView.measuredWidth - getDp(40)
            val left = right - measuredWidth

            layout(left, top, right, bottom)
        }
        off.apply {
            val top = (this@ItemContentView.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight

            // Uses the same 40dp right inset as arrow, so off and arrow share their right edge and
            // overlap horizontally.
            val right = this@ItemContentView.measuredWidth - getDp(40)
            val left = right - measuredWidth

            layout(left, top, right, bottom)

        }
        // "on" sits directly to the left of "off", sharing its vertical bounds
        on.apply {
            layout(off.left - measuredWidth, off.top, off.left, off.bottom)
        }
    }
}
