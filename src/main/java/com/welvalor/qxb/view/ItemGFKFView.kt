/*
 * A fixed-height white card, 216dp tall, that holds an icon, a bold title, a filled rounded action
 * button and two grey text lines at fixed dp offsets. onMeasure sets the card height and the icon
 * and button sizes, then measures the five children. onLayout places them, stacking the two text
 * lines and centring them against the icon's box.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemGFKFView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val icon by lazy { View(context) }
    val name by lazy {
        AppCompatTextView(context).apply {
            // Sizes go through dp and are applied in pixels, so text scales by the same factor as
            // the layout offsets.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
        }
    }
    val button by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setRadii(30f.dp)
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF0962DC.toInt()
            text = "添加客服"
        }
    }
    val hint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xFF878787.toInt())
            text = "使用中有任何疑问请点击联系客服,紧急咨询请电话联系"
        }
    }
    val hint2 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF878787.toInt())
            paint.isFakeBoldText = true
            text = "13800000000"
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always 216dp whatever heightMeasureSpec allows; width is the spec's size, or
        // suggestedMinimumWidth when the spec is UNSPECIFIED.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            216.dp,
        )
        // Icon and button get explicit sizes before measureChildren reads layout params; name,
        // hint and hint2 keep the wrap-content params that addView gave them.
        icon.setLayoutParams(
            58.dp,
            92.dp,
        )
        button.setLayoutParams(
            140.dp,
            60.dp,
        )
        // Children are measured against the incoming specs, not against 216dp.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x: Int
        var y: Int
        x = 24.dp
        y = 104.dp
        // The icon spans y 104dp to 196dp, leaving 20dp below it.
        icon.layout(x, y, x + icon.measuredWidth, y + icon.measuredHeight)
        x = 40.dp
        y = 38.dp
        name.layout(x, y, x + name.measuredWidth, y + name.measuredHeight)
        // x is the button's right edge, 28dp in; a 375dp wide card puts the 140dp button's left
        // edge at 207dp.
        x = measuredWidth - 28.dp
        y = 36.dp
        button.layout(x - button.measuredWidth, y, x, y + button.measuredHeight)
        // This reads icon.right, so icon must be laid out first; e.g. 24 + 58 + 12 = 94dp.
        val hintX = icon.right + 12.dp
        // Centres the hint and hint2 stack on the icon's 92dp: at 30dp and 32dp, hintY = 104 + (92
        // - 62) / 2 = 119dp.
        val hintY = icon.top + (icon.measuredHeight - hint.measuredHeight - hint2.measuredHeight) / 2
        hint.layout(hintX, hintY, hintX + hint.measuredWidth, hintY + hint.measuredHeight)
        // hint2 is centred horizontally under hint
        val hint2X = hint.left + (hint.measuredWidth - hint2.measuredWidth) / 2
        // hint2's top is hint.bottom, so hint must be laid out before this.
        hint2.layout(hint2X, hint.bottom, hint2X + hint2.measuredWidth, hint.bottom + hint2.measuredHeight)
    }

    init {
        setBackgroundColor(Color.WHITE)
        // Touching each lazy property here creates that child.
        addView(icon)
        addView(name)
        addView(button)
        addView(hint)
        addView(hint2)
    }
}
