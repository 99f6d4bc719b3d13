/*
 * Builds a fixed 320dp by 60dp two-tile bar: a rounded backing view fills the group, with zxsc
 * placed near its left edge and scfl near its right edge. The children are created lazily and
 * added in init with the backing first, so it draws underneath. They are sized in onMeasure and
 * positioned in onLayout from their measured sizes. zxsc and scfl differ in both fill and text
 * color.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class SwitchView3(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val background_2 by lazy {
        View(context).apply {
            background = RoundRectDrawable(-0x161617, 8F.dp)
        }
    }
    val zxsc by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(-0x666667)
            gravity = Gravity.CENTER
            background = RoundRectDrawable(-0x1, 8F.dp)
            text = "最新收藏"
        }
    }
    val scfl by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(-0x1000000)
            gravity = Gravity.CENTER
            background = RoundRectDrawable(-0x161617, 8F.dp)
            text = "收藏分类"
        }
    }

    init {
        addView(background_2)
        addView(zxsc)
        addView(scfl)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        background_2.setLayoutParams(320.dp, 60.dp)
        zxsc.setLayoutParams(158.dp, 52.dp)
        scfl.setLayoutParams(158.dp, 52.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The group always reports 320dp by 60dp, the same as the backing, so the centering in
        // onLayout places the backing at 0,0.
        setMeasuredDimension(320.dp, 60.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = (measuredHeight - background_2.measuredHeight) / 2
        val bottom = top + background_2.measuredHeight
        val left = (measuredWidth - background_2.measuredWidth) / 2
        val right = left + background_2.measuredWidth
        background_2.layout(left, top, right, bottom)

        // Worked through: the tiles are 52dp tall in a 60dp group, so top_text is 4dp; zxsc spans
        // 4..162dp across, and scfl, measured back from the backing's right edge minus 4dp, spans
        // 158..316dp.
        val top_text = (measuredHeight - zxsc.measuredHeight) / 2
        val bottom_text = top_text + zxsc.measuredHeight
        val left_text = background_2.left + 4.dp
        val right_text = left_text + zxsc.measuredWidth
        zxsc.layout(left_text, top_text, right_text, bottom_text)

        val right_text3 = background_2.right - 4.dp
        val left_text3 = right_text3 - scfl.measuredWidth
        scfl.layout(left_text3, top_text, right_text3, bottom_text)
    }
}
