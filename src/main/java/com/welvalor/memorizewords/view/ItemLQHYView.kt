/*
 * Builds one row with a full-width background image behind an icon, a two-line text block and a
 * rounded button on the right. The children are created lazily and added in init, so the
 * background is first in child order and is drawn beneath the others. onMeasure fixes the sizes of
 * the background, icon and button, and the row takes its height from the background image.
 * onLayout then places every child by hand from those measured sizes.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemLQHYView constructor(context: Context, attrs: AttributeSet? = null) :
        ViewGroup(context, attrs) {

    val background_2: MyImageView by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_mine_welfare_lqhybj)
        }
    }

    val icon: View by lazy {
        View(context)
    }

    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xff000000.toInt())
        }
    }

    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f))
            setTextColor(0xfffa1403.toInt())
        }
    }

    val button: MyTextView by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setRadii(getDp(30f))
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
        }
    }

    init {
        addView(background_2)
        addView(icon)
        addView(des)
        addView(content)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // These sizes must be set before measureChildren, which measures each child against its
        // layout params. The background's wrap-content height becomes the height of the whole row.
        background_2.setLayoutParams(getDp(720), ViewGroup.LayoutParams.WRAP_CONTENT)
        icon.setLayoutParams(getDp(54), getDp(54))
        button.setLayoutParams(getDp(132), getDp(60))
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), background_2.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val iconT = (measuredHeight - icon.measuredHeight) / 2
        val iconB = iconT + icon.measuredHeight
        val iconL = getDp(46)
        val iconR = iconL + icon.measuredWidth
        icon.layout(iconL, iconT, iconR, iconB)

        // des and content are centred together as one block with an 8-unit gap. For example,
        // height 160, des 35 and content 30 give desT = (160-35-30-8)/2 = 43, then desB 78,
        // contentT 86 and contentB 116.
        val desT = (measuredHeight - des.measuredHeight - content.measuredHeight - getDp(8)) / 2
        val desB = desT + des.measuredHeight
        val desL = icon.right + getDp(24)
        val desR = desL + des.measuredWidth
        des.layout(desL, desT, desR, desB)

        val contentT = desB + getDp(8)
        val contentB = contentT + content.measuredHeight
        val contentL = icon.right + getDp(24)
        val contentR = contentL + content.measuredWidth
        content.layout(contentL, contentT, contentR, contentB)

        val buttonT = (measuredHeight - button.measuredHeight) / 2
        val buttonB = buttonT + button.measuredHeight
        // The button sits 42 units in from the right edge and is vertically centred, whatever the
        // widths of the texts on the left.
        val buttonR = measuredWidth - getDp(42)
        val buttonL = buttonR - button.measuredWidth
        button.layout(buttonL, buttonT, buttonR, buttonB)

        // The background covers the whole view. Laying it out last does not change drawing order,
        // which follows child index.
        background_2.layout(0, 0, measuredWidth, measuredHeight)
    }

    /**
     * When selected is true, the button gets grey text on a light fill. When it is false or
     * omitted, the button gets white text on the accent fill. The text is assigned after the
     * colors.
     */
    fun setButtonText(text: String, selected: Boolean = false) {
        if (selected) {
            button.setTextColor(0xff999999.toInt())
            button.backgroundPaint.color = 0xffd3d3d3.toInt()
        } else {
            button.setTextColor(Color.WHITE)
            button.backgroundPaint.color = 0xfffe3f08.toInt()
        }
        button.text = text
    }
}
