/*
 * Draws a fixed-size white rounded row with a bold des label at the left, an arrow image at the
 * right edge and a buy label just left of the arrow. init forces all three lazy children into
 * existence by adding them. onMeasure fixes the sizes before measuring, and onLayout centres each
 * child vertically.
 */
package com.welvalor.wrongbook.word.practice.formula.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setFontBold
import com.welvalor.wrongbook.word.R
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                24f.dp
            )
            setTextColor(0xFF333333.toInt())
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
            setFontBold()
        }
    }

    val buy by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(0xFF296CD6.toInt())
            text = "已购"
            // INVISIBLE rather than GONE keeps the label measured and its slot reserved.
            visibility = View.INVISIBLE
        }
    }

    val arrow by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_word_arrow)
        }
    }

    init {
        background = RoundRectDrawable(Color.WHITE, 6f.dp)
        addView(arrow)
        addView(des)
        addView(buy)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the incoming specs, so the row is always 696 by 104 in dp units.
        setMeasuredDimension(
            (348 * 2).dp, (52 * 2).dp
        )
        // The params must be set before measureChildren, which reads them; the des width is fixed
        // at 548 in dp units.
        des.setLayoutParams((274 * 2).dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        arrow.setLayoutParams((5 * 2).dp, (9 * 2).dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centres vertically: with a row height of 104 and a des height of 40, the top is 32.
        var xT = (measuredHeight - des.measuredHeight) / 2
        val xB = xT + des.measuredHeight
        var xL = (30).dp
        var xR = xL + des.measuredWidth
        des.layout(xL, xT, xR, xB)
        // 图
        xT = (measuredHeight - arrow.measuredHeight) / 2
        val xou = xT + arrow.measuredHeight

        xR = measuredWidth - 30.dp
        xL = xR - arrow.measuredWidth
        arrow.layout(xL, xT, xR, xou)

        xT = (measuredHeight - buy.measuredHeight) / 2
        val xtu = xT + buy.measuredHeight

        // 已购
        xR = arrow.left - 10.dp
        xL = xR - buy.measuredWidth
        buy.layout(xL, xT, xR, xtu)
    }

}
