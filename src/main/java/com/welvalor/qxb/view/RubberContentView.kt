/*
 * Lays out four fixed-size image children in a row, each centered vertically in an 80 dp tall bar.
 * The width follows the parent's measure spec. The left edges of the children never depend on that
 * width: they start at 156 dp, with 82 dp gaps between them.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class RubberContentView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val rectangular: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_camera_rectangular)
        }
    }

    val circleBig: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_camera_circle_big)
        }
    }

    val circleMiddle: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_camera_circle_middle)
            // Padding inside the 44 dp box leaves a 32 dp area for this image, and the color
            // filter tints it.
            setPadding(6.dp, 6.dp, 6.dp, 6.dp)
            setColorFilter(0xff296cd6.toInt())
        }
    }

    val circleSmall: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_camera_circle_small)
            // The wider padding shrinks this image's area to 20 dp. Inside three equal 44 dp
            // boxes, that makes the three circles different sizes.
            setPadding(12.dp, 12.dp, 12.dp, 12.dp)
        }
    }

    init {
        addView(rectangular)
        addView(circleBig)
        addView(circleMiddle)
        addView(circleSmall)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize uses the spec's size for AT_MOST and EXACTLY, and suggestedMinimumWidth
        // for UNSPECIFIED. The height is always 80 dp.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 80.dp)
        rectangular.setLayoutParams(64.dp, 38.dp)
        circleBig.setLayoutParams(44.dp, 44.dp)
        circleMiddle.setLayoutParams(44.dp, 44.dp)
        circleSmall.setLayoutParams(44.dp, 44.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The rectangle is 38 dp tall, so its top is (80 − 38) / 2 = 21 dp. Each circle's top is
        // (80 − 44) / 2 = 18 dp.
        var top = (measuredHeight - rectangular.measuredHeight) / 2
        var bottom = top + rectangular.measuredHeight
        var left = 156.dp
        var right = left + rectangular.measuredWidth
        rectangular.layout(left, top, right, bottom)

        top = (measuredHeight - circleBig.measuredHeight) / 2
        bottom = top + circleBig.measuredHeight
        // Each left edge is 82 dp past the previous right edge. In dp, the children span 156–220,
        // 302–346, 428–472 and 554–598.
        left = right + 82.dp
        right = left + circleBig.measuredWidth
        circleBig.layout(left, top, right, bottom)

        top = (measuredHeight - circleMiddle.measuredHeight) / 2
        bottom = top + circleMiddle.measuredHeight
        left = right + 82.dp
        right = left + circleMiddle.measuredWidth
        circleMiddle.layout(left, top, right, bottom)

        top = (measuredHeight - circleSmall.measuredHeight) / 2
        bottom = top + circleSmall.measuredHeight
        left = right + 82.dp
        right = left + circleSmall.measuredWidth
        circleSmall.layout(left, top, right, bottom)
    }
}
