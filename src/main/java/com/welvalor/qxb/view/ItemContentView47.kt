/*
 * Shows a fixed-width card with three left-aligned text rows stacked top to bottom (icon, des,
 * date) and a rounded 查看 label at the right. onMeasure sets the sizes of des and look, measures
 * all four children, then adds up the row heights with fixed gaps. onLayout places the rows using
 * the same gaps, so any change to a gap must be made in both methods.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView47(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val icon by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(-0x666667)
            setText("题目所属知识点")
        }
    }
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(-0x1000000)
            paint.setFakeBoldText(true)
        }
    }
    val date by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(-0x666667)
        }
    }

    val look by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(-0xfc9f03)
            gravity = Gravity.CENTER
            setText("查看")
            background = RoundRectDrawable(-0x281901, getDp(30f).toFloat())
        }
    }

    init {
        setBackground(RoundRectDrawable(-1, getDp(8f)))
        addView(icon)
        addView(des)
        addView(date)
        addView(look)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // These sizes must be set before measureChildren, which reads each child's layout params.
        // des gets a fixed 428 dp width, so long text wraps instead of widening the card.
        des.setLayoutParams(getDp(428), ViewGroup.LayoutParams.WRAP_CONTENT)
        look.setLayoutParams(getDp(158), getDp(60))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The height covers only the text column. With rows of 33, 38 and 33 px it is 16 dp + 33 +
        // 28 dp + 38 + 40 dp + 33 + 16 dp. look is not counted, so it never makes the card taller.
        val h = getDp(16) + icon.measuredHeight +
                getDp(28) + des.measuredHeight +
                getDp(40) + date.measuredHeight + getDp(16)
        // The width ignores widthMeasureSpec and is always 652 dp, whatever the parent offers.
        setMeasuredDimension(getDp(652), h)
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // These locals shadow the parameters. Positions are relative to this view and start 16 dp
        // from the top, matching the top gap in onMeasure.
        var t = getDp(16)
        var b = t + icon.measuredHeight
        var l = getDp(22)
        var r = l + icon.measuredWidth
        icon.layout(l, t, r, b)

        t += icon.measuredHeight + getDp(28)
        b = t + des.measuredHeight
        l = getDp(22)
        r = l + des.measuredWidth
        des.layout(l, t, r, b)

        t += des.measuredHeight + getDp(40)
        b = t + date.measuredHeight
        l = getDp(22)
        r = l + date.measuredWidth
        date.layout(l, t, r, b)
        // look is centered on the full card height and sits 22 dp from the right edge, independent
        // of where the text rows fall.
        t = (measuredHeight - look.measuredHeight) / 2
        b = t + look.measuredHeight
        r = measuredWidth - getDp(22)
        l = r - look.measuredWidth
        look.layout(l, t, r, b)
    }

}
