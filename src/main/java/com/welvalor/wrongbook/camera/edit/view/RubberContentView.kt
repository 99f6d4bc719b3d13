/*
 * Lays out a fixed 80dp-high row of four image views, a rectangle icon followed by three circle
 * icons, created lazily and added in init. onMeasure gives every child a fixed dp size and
 * measures them. onLayout then places the children left to right, each centred vertically, from
 * 156dp with 82dp gaps.
 */
package com.welvalor.wrongbook.camera.edit.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.welvalor.wrongbook.camera.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class RubberContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val rectangular: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_camera_rectangular)
        }
    }

    val circleBig: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_camera_circle_big)

        }
    }
    /**
     * Padding shrinks the drawn image inside the 44dp box: 44 - 2×6 = 32dp, and the colour filter
     * tints it.
     */
    val circleMiddle: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_camera_circle_middle)
            val padding = 6.getDp()
            setPadding(padding, padding, padding, padding)
            setColorFilter(0xFF296CD6.toInt())
        }
    }
    val circleSmall: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_camera_circle_small)
            // 44 - 2×12 leaves 20dp for the image, smaller than the middle circle's 32dp.
            val padding = 12.getDp()
            setPadding(padding, padding, padding, padding)
        }

    }

    init {
        addView(rectangular)
        addView(circleBig)
        addView(circleMiddle)
        addView(circleSmall)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        // Height is always 80dp, whatever the height spec. Width is the spec size under AT_MOST or
        // EXACTLY.
        setMeasuredDimension(widthSize, 80.getDp())

        rectangular.setLayoutParams(64.getDp(), 38.getDp())
        circleBig.setLayoutParams(44.getDp(), 44.getDp())
        circleMiddle.setLayoutParams(44.getDp(), 44.getDp())
        circleSmall.setLayoutParams(44.getDp(), 44.getDp())
        // The children's fixed layout sizes become exact measure specs here, so their measured
        // sizes equal the dp sizes above.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centred in the 80dp row: (80 - 38) / 2 = 21dp from the top.
        val rt = (measuredHeight - rectangular.measuredHeight) / 2
        val rb = rt + rectangular.measuredHeight
        val rl = 156.getDp()
        val rr = rl + rectangular.measuredWidth
        rectangular.layout(rl, rt, rr, rb)

        val bt = (measuredHeight - circleBig.measuredHeight) / 2
        val bb = bt + circleBig.measuredHeight
        // Each next child starts 82dp after the previous right edge. The rectangle spans
        // 156–220dp, the big circle 302–346dp, the middle circle 428–472dp and the small circle
        // 554–598dp. All four fit only when the width is at least 598dp.
        val bl = rr + 82.getDp()
        val br = bl + circleBig.measuredWidth
        circleBig.layout(bl, bt, br, bb)

        val mt = (measuredHeight - circleMiddle.measuredHeight) / 2
        val mb = mt + circleMiddle.measuredHeight
        val ml = br + 82.getDp()
        val mr = ml + circleMiddle.measuredWidth
        circleMiddle.layout(ml, mt, mr, mb)

        val st = (measuredHeight - circleSmall.measuredHeight) / 2
        val sb = st + circleSmall.measuredHeight
        val sl = mr + 82.getDp()
        val sr = sl + circleSmall.measuredWidth
        circleSmall.layout(sl, st, sr, sb)
    }

}
