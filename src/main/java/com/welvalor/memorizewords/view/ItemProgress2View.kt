/*
 * Draws a horizontal progress row: a centred track, an orange fill, a round marker at the current
 * position, a number label on each side, and a SeekBar laid over the track. onMeasure sets the
 * children's sizes and fixes the row height, and onLayout then places every child relative to the
 * track's bounds. refresh stores the two counts and updates the labels. The next onLayout pass
 * reads those counts to move the marker and the fill.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemProgress2View(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * SeekBar with a 0..100 range that starts at 0. It is laid over the track's span. Its progress
     * is set only here, never from startCount or sumCount.
     */
    val jdt by lazy {
        SeekBar(context).also {
            it.thumb = context.getDrawable(R.drawable.progress_indict)
            it.progressDrawable = context.getDrawable(R.drawable.shape_seekbar_bg)
            it.max = 100
            it.progress = 0
        }
    }
    /**
     * Read by onLayout to place the marker at startCount / sumCount of the track width. Both are
     * written by refresh.
     */
    var startCount: Int = 0
    var sumCount: Int = 0


    val start by lazy { AppCompatTextView(context).also { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp.toFloat()); it.setTextColor(0xff333333.toInt()) } }
    val end by lazy { AppCompatTextView(context).also { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp.toFloat()); it.setTextColor(0xff333333.toInt()) } }
    val jdyd by lazy { MyImageView(context).also { it.setImageResource(R.drawable.shape_cycler_strokwhite_solidorange) } }
    val jdbj by lazy { View(context).also { it.setBackgroundColor(Color.parseColor("#D6BB69")) } }
    val jdqj by lazy { View(context).also { it.setBackgroundColor(Color.parseColor("#FF811B")) } }

    /**
     * Add order is also draw order, so the fill covers the track, the marker covers the fill, and
     * the SeekBar is drawn on top.
     */
    init {
        addView(start)
        addView(end)
        addView(jdbj)
        addView(jdqj)
        addView(jdyd)
        addView(jdt)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Layout params are set again before each measureChildren call so the children are
        // measured with them. The fill's wrap_content width does not matter, because onLayout sets
        // its real width.
        jdbj.setLayoutParams(522.dp, 10.dp)
        jdt.setLayoutParams(522.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        jdqj.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 10.dp)
        jdyd.setLayoutParams(20.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        measureChildren(widthMeasureSpec, heightMeasureSpec)


        // Width comes from the parent's spec, falling back to the suggested minimum when
        // unspecified. Height is always 40.dp, whatever the spec says.
        val dw = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        val dh = 40.dp

        setMeasuredDimension(dw, dh)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The track is centred on both axes, and every other child is positioned from its left,
        // right, top or bottom.
        val jdbjTop = (measuredHeight - jdbj.measuredHeight).div(2)
        val jdbjLeft = (measuredWidth - jdbj.measuredWidth).div(2)
        val jdbjRight = jdbjLeft + jdbj.measuredWidth
        val jdbjBottom = jdbjTop + jdbj.measuredHeight
        jdbj.layout(jdbjLeft, jdbjTop, jdbjRight, jdbjBottom)
        // The SeekBar takes the track's left and right edges but is centred vertically by its own
        // measured height.
        val jdtTop = (measuredHeight - jdt.measuredHeight).div(2)
        val jdtLeft = jdbjLeft
        val jdtRight = jdbjRight
        val jdtBottom = jdtTop + jdt.measuredHeight
        jdt.layout(jdtLeft, jdtTop, jdtRight, jdtBottom)

        val startTop = (measuredHeight - start.measuredHeight).div(2)
        // Labels sit 20.dp outside each end of the track and are centred vertically.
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
        // With startCount 1 and sumCount 4, the offset is 0.25 × the track width. For a 522 px
        // track that is 130 px, minus half the marker width, so the marker is centred there. The
        // ratio is not clamped, so counts outside 0..sumCount move the marker past a track end. A
        // sumCount of 0 skips the division and centres the marker on the track's left edge.
        val jdydLeft = if (sumCount == 0) jdbj.left - jdyd.measuredWidth / 2 else jdbj.left + ((startCount * 1f / sumCount) * jdbj.measuredWidth).toInt() - jdyd.measuredWidth / 2
        val jdydRight = jdydLeft + jdyd.measuredWidth
        val jdydBottom = jdydTop + jdyd.measuredHeight
        jdyd.layout(jdydLeft, jdydTop, jdydRight, jdydBottom)


        val jdqjLeft = jdbj.left
        // The fill runs from the track's left edge to the marker's centre, so it matches the
        // marker even when the marker is past the track.
        val jdqjRight = jdyd.left + jdyd.measuredWidth / 2
        val jdqjTop = jdbj.top
        val jdqjBottom = jdbj.bottom
        jdqj.layout(jdqjLeft, jdqjTop, jdqjRight, jdqjBottom)
    }

    fun refresh(stc: Int, suc: Int) {
        this.startCount = stc
        this.sumCount = suc
        // Labels show each count plus one, so refresh(0, 9) shows "1" and "10".
        start.text = (this.startCount + 1).toString()
        end.text = (this.sumCount + 1).toString()
    }
}
