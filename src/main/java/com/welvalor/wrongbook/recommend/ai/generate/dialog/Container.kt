/*
 * Builds a panel whose background is a rounded image decoded from a mipmap resource, with one
 * confirm button near its bottom. The button is created lazily but added in init, so it exists as
 * soon as the container does. onMeasure fixes the button's size before measuring children, and
 * onLayout then places it using those measured sizes.
 */
package com.welvalor.wrongbook.recommend.ai.generate.dialog

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import com.welvalor.wrongbook.core.view.TextView
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectPictureDrawable
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(36f.dp)
            gravity = Gravity.CENTER
            text = "确定"
        }
    }

    init {
        setBackground(RoundRectPictureDrawable(BitmapFactory.decodeResource(resources, R.mipmap.ic_recommend_ai_generate_hint), 20f.dp))
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Set on each measure pass before measureChildren, so the exact 438 by 72 dp params are
        // what give the button its measured size.
        sure.setLayoutParams(438.dp, 72.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    // Button is centered horizontally, 42dp above the bottom edge
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val bottom = measuredHeight - 42.dp
        val top = bottom - sure.measuredHeight
        // For example, in a 504 dp wide container, left = (504 − 438) / 2 = 33 dp.
        val left = (measuredWidth - sure.measuredWidth) / 2
        val right = left + sure.measuredWidth
        sure.layout(left, top, right, bottom)
    }
}
