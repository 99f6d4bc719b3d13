/*
 * Shows a recommendation row 62dp high: an icon, a description and a rounded blue button, with a
 * 1dp grey line along the bottom. onMeasure fixes the row height and the child sizes. onLayout
 * centres each child vertically, packs the icon and description from the left, and pins the button
 * near the right edge.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemRecommendContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ViewGroup(context, attrs) {

    val icon: AppCompatImageView by lazy {
        AppCompatImageView(context)
    }

    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).also { textView ->
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            textView.setTextColor(Color.BLACK)
        }
    }

    /**
     * Private, unlike icon and des, so its text, colours and rounded background are set only here.
     */
    private val button: AppCompatTextView by lazy {
        AppCompatTextView(context).also { textView ->
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            textView.setTextColor(Color.WHITE)
            textView.background = RoundRectDrawable(0xFF296CD6.toInt(), 12f.dp)
            textView.gravity = Gravity.CENTER
            textView.text = "立即进入"
        }
    }

    private val line: View by lazy {
        View(context).also { view ->
            view.setBackgroundColor(0xFFECECEC.toInt())
        }
    }

    init {
        addView(icon)
        addView(des)
        addView(button)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always 62dp, whatever the height spec. The width follows the spec and
        // falls back to the suggested minimum when the spec is unspecified.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            62.dp
        )

        // These sizes must be in place before measureChildren. des keeps its default params, so
        // its width comes from its text.
        icon.setLayoutParams(30.dp, 30.dp)
        button.setLayoutParams(120.dp, 28.dp)
        line.setLayoutParams(720.dp, 1.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Each child is centred by halving the spare height. For example, the 30dp icon gets a top
        // of (62 - 30) / 2 = 16dp, and the 28dp button gets 17dp.
        var top = (measuredHeight - icon.measuredHeight) / 2
        var left = 50.dp
        var bottom = top.plus(icon.measuredHeight)
        var right = left.plus(icon.measuredWidth)
        icon.layout(left, top, right, bottom)

        top = (measuredHeight - des.measuredHeight) / 2
        // The description starts 20dp after the icon's right edge, at 50 + 30 + 20 = 100dp.
        left = right.plus(20.dp)
        bottom = top.plus(des.measuredHeight)
        right = left.plus(des.measuredWidth)
        des.layout(left, top, right, bottom)

        top = (measuredHeight - button.measuredHeight) / 2
        // The button is anchored 54dp in from the measured width, and its left edge is 120dp
        // further in.
        right = measuredWidth - 54.dp
        bottom = top.plus(button.measuredHeight)
        left = right.minus(button.measuredWidth)
        button.layout(left, top, right, bottom)

        // The divider sits on the bottom edge and starts at x 0. It is 720dp wide regardless of
        // the row's width.
        bottom = measuredHeight
        top = bottom.minus(line.measuredHeight)
        right = line.measuredWidth
        line.layout(0, top, right, bottom)
    }
}
