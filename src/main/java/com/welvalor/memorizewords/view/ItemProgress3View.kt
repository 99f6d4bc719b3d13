/*
 * Draws a progress row without a slider: a centred track, an orange fill up to a round marker, and
 * a number label on each side. onMeasure sets the children's sizes and a fixed row height.
 * onLayout positions everything from the track's bounds, using the counts stored by refresh.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemProgress3View(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {


    /**
     * onLayout turns startCount / sumCount into the marker's horizontal offset along the track.
     * refresh sets both.
     */
    var startCount: Int = 0
    var sumCount: Int = 0


    val start by lazy { AppCompatTextView(context).also { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp.toFloat()); it.setTextColor(0xff333333.toInt()) } }
    val end by lazy { AppCompatTextView(context).also { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp.toFloat()); it.setTextColor(0xff333333.toInt()) } }
    val jdyd by lazy { MyImageView(context).also { it.setImageResource(R.drawable.shape_cycler_strokwhite_solidorange) } }
    val jdbj by lazy { View(context).also { it.setBackgroundColor(Color.parseColor("#D6BB69")) } }
    val jdqj by lazy { View(context).also { it.setBackgroundColor(Color.parseColor("#FF811B")) } }

    /**
     * Add order decides drawing order: track first, then the fill over it, then the marker over
     * both.
     */
    init {
        addView(start)
        addView(end)
        addView(jdbj)
        addView(jdqj)
        addView(jdyd)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Params are applied before measureChildren on every pass. The fill's width is left to
        // wrap_content because onLayout stretches it to the marker.
        jdbj.setLayoutParams(522.dp, 10.dp)
        jdqj.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 10.dp)
        jdyd.setLayoutParams(20.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        measureChildren(widthMeasureSpec, heightMeasureSpec)


        // The parent's width spec sets the width, while the height is fixed at 40.dp.
        val dw = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        val dh = 40.dp

        setMeasuredDimension(dw, dh)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The track is centred horizontally and vertically. The labels, marker and fill are all
        // placed relative to its edges.
        val jdbjTop = (measuredHeight - jdbj.measuredHeight).div(2)
        val jdbjLeft = (measuredWidth - jdbj.measuredWidth).div(2)
        val jdbjRight = jdbjLeft + jdbj.measuredWidth
        val jdbjBottom = jdbjTop + jdbj.measuredHeight
        jdbj.layout(jdbjLeft, jdbjTop, jdbjRight, jdbjBottom)

        val startTop = (measuredHeight - start.measuredHeight).div(2)
        // The start label ends 20.dp before the track and the end label begins 20.dp after it.
        val startRight = jdbj.left - 20.dp
        val startLeft = startRight - start.measuredWidth
        val startBottom = startTop + start.measuredHeight
        start.layout(startLeft, startTop, startRight, startBottom)

        val endTop = (measuredHeight - end.measuredHeight).div(2)
        val endLeft = jdbj.right + 20.dp
        val endRight = endLeft + end.measuredWidth
        val endBottom = endTop + end.measuredHeight
        end.layout(endLeft, endTop, endRight, endBottom)

        // Indicator is centered on the current progress position along the track
        val jdydTop = (measuredHeight - jdyd.measuredHeight).div(2)
        // Example: with startCount 3 and sumCount 6, the marker centre is at track left + 0.5 ×
        // track width. A zero sumCount avoids dividing and pins the centre to the track's left
        // edge. Counts beyond sumCount push the marker past the right end.
        val jdydLeft = if (sumCount == 0) jdbj.left - jdyd.measuredWidth / 2 else jdbj.left + ((startCount * 1f / sumCount) * jdbj.measuredWidth).toInt() - jdyd.measuredWidth / 2
        val jdydRight = jdydLeft + jdyd.measuredWidth
        val jdydBottom = jdydTop + jdyd.measuredHeight
        jdyd.layout(jdydLeft, jdydTop, jdydRight, jdydBottom)


        val jdqjLeft = jdbj.left
        // The fill's right edge is the marker's centre, so the orange part always ends under the
        // marker.
        val jdqjRight = jdyd.left + jdyd.measuredWidth / 2
        val jdqjTop = jdbj.top
        val jdqjBottom = jdbj.bottom
        jdqj.layout(jdqjLeft, jdqjTop, jdqjRight, jdqjBottom)
    }

    fun refresh(stc: Int, suc: Int) {
        this.startCount = stc
        this.sumCount = suc
        // Labels display each count plus one, so refresh(2, 5) shows "3" and "6".
        start.text = (this.startCount + 1).toString()
        end.text = (this.sumCount + 1).toString()
    }

}
