/*
 * Shows a fixed-height white row with a square icon on the left, a title and a detail line stacked
 * as one centered block beside it, and a pill-shaped button on the right. onMeasure fixes the row
 * height and the icon and button sizes before measuring the children. onLayout centers each piece
 * vertically from those measured sizes. setButtonText switches the button between two color pairs
 * and sets its label.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView49(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val icon by lazy {
        View(context)
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(-0x1000000)
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f))
            setTextColor(-0x666667)
        }
    }

    val button by lazy {
        // MyTextView provides setRadii and backgroundPaint, and setButtonText recolors that paint.
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setRadii(getDp(30f).toFloat())
            paint.setFakeBoldText(true)
            gravity = Gravity.CENTER
        }
    }


    private val paint by lazy {
        Paint().apply {
            this.isAntiAlias = true
            this.isDither = true
            color = -0x262627
        }
    }

    init {
        setBackgroundColor(-1)
        addView(icon)
        addView(des)
        addView(content)
        addView(button)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always 132 dp. The width follows the parent spec and falls back to
        // suggestedMinimumWidth when unspecified.
        setMeasuredDimension(
            ViewGroup.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(132)
        )
        // These sizes must be set before measureChildren reads the layout params.
        icon.setLayoutParams(getDp(100), getDp(100))
        button.setLayoutParams(getDp(132), getDp(60))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var r = r
        var b = b
        // A 100 dp icon in the 132 dp row gets a top of (132 − 100) / 2 = 16 dp.
        var t = (measuredHeight - icon.measuredHeight) / 2
        b = t + icon.measuredHeight
        var l = getDp(46)
        r = l + icon.measuredWidth
        icon.layout(l, t, r, b)

        // des and content are centered together as one block with an 8 dp gap. The combined height
        // is subtracted once and halved, so des sits at the top of the block.
        t = (measuredHeight - des.measuredHeight - content.measuredHeight - getDp(8)) / 2
        b = t + des.measuredHeight
        // icon.right is valid only because icon.layout ran just above. Moving this line earlier
        // would read an outdated edge.
        l = icon.right + getDp(24)
        r = l + des.measuredWidth
        des.layout(l, t, r, b)

        // b still holds the bottom of des, so content starts 8 dp below it.
        t = b + getDp(8)
        b = t + content.measuredHeight
        l = icon.right + getDp(24)
        r = l + content.measuredWidth
        content.layout(l, t, r, b)

        t = (measuredHeight - button.measuredHeight) / 2
        b = t + button.measuredHeight
        r = measuredWidth - getDp(42)
        l = r - button.measuredWidth
        button.layout(l, t, r, b)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        measuredHeight
    }

    fun setButtonText(text: String, selected: Boolean = false) {
        // When selected is true, one text and background color pair is applied, otherwise the
        // other pair is. Both paths set the text last.
        if (selected) {
            button.setTextColor(-0x666667)
            button.backgroundPaint.color = -0x2c2c2d
        } else {
            button.setTextColor(-0xf69d24)
            button.backgroundPaint.color = -0x110d02
        }
        button.setText(text)
    }
}
