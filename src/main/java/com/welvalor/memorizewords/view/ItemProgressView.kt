/*
 * Draws a horizontal progress track. The start and end labels sit on either side of the
 * fixed-width jdbj bar. The jdyd marker is placed at the fraction startCount / sumCount along that
 * bar, and jdqj fills the bar from its left edge to the marker's centre. refresh stores the counts
 * and sets the label text, and onMeasure fixes the child sizes and the view height. onLayout then
 * places the bar, the labels, the marker and the fill, in that order, because each later position
 * reads bounds set by an earlier one.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * Sits to the left of the bar and shows startCount + 1, set by refresh.
     */
    val start: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xFF333333.toInt())
        }
    }
    val end: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xFF333333.toInt())
        }
    }
    val jdbj: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFDDDDDD.toInt())
        }
    }
    val jdqj: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFF1A7BFF.toInt())
        }
    }
    val jdyd: MyImageView by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_main_home_detail_tx_jdyd)
        }
    }

    /**
     * Children draw in the order they are added, so jdyd is drawn over jdqj, and jdqj over jdbj.
     */
    init {
        addView(start)
        addView(end)
        addView(jdbj)
        addView(jdqj)
        addView(jdyd)
    }

    /**
     * onLayout reads these to place the marker, so changing them only moves it after a new layout
     * pass.
     */
    var startCount = 0
    var sumCount = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        jdbj.setLayoutParams(getDp(522), getDp(4))
        // The WRAP_CONTENT width is only a placeholder, because onLayout sets jdqj's horizontal
        // bounds directly from the marker.
        jdqj.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(4))
        jdyd.setLayoutParams(getDp(20), ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Width follows the parent's spec, but height is fixed at getDp(40) whatever
        // heightMeasureSpec asks for.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(40))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        run {
            // Centres the bar both ways; the labels, marker and fill are all placed relative to
            // its bounds.
            val left = (measuredWidth - jdbj.measuredWidth) / 2
            val right = left + jdbj.measuredWidth
            val top = (measuredHeight - jdbj.measuredHeight) / 2
            val bottom = top + jdbj.measuredHeight
            jdbj.layout(left, top, right, bottom)
        }
        run {
            val top = (measuredHeight - start.measuredHeight) / 2
            val bottom = top + start.measuredHeight
            val right = jdbj.left - getDp(20)
            val left = right - start.measuredWidth
            start.layout(left, top, right, bottom)
        }
        run {
            val top = (measuredHeight - end.measuredHeight) / 2
            val bottom = top + end.measuredHeight
            val left = jdbj.right + getDp(20)
            val right = left + end.measuredWidth
            end.layout(left, top, right, bottom)
        }
        run {
            // Centre the indicator on the current position along the track
            val top = (measuredHeight - jdyd.measuredHeight) / 2
            val bottom = top + jdyd.measuredHeight
            // When sumCount is 0 the ratio is skipped, and the marker centres on the bar's left
            // edge, leaving the fill empty.
            val left = if (sumCount == 0) {
                jdbj.left - jdyd.measuredWidth / 2
            } else {
                // Offset is the count ratio times the bar width, truncated. For example,
                // startCount 3, sumCount 10 and a 500 px bar give 150, then half the marker width
                // is subtracted so that its centre lands on that point.
                jdbj.left + (startCount.toFloat() / sumCount * jdbj.measuredWidth).toInt() - jdyd.measuredWidth / 2
            }
            val right = left + jdyd.measuredWidth
            jdyd.layout(left, top, right, bottom)
        }
        run {
            val left = jdbj.left
            // The fill ends at the marker's horizontal centre, so it must be laid out after jdyd.
            val right = jdyd.left + jdyd.measuredWidth / 2
            val top = jdbj.top
            val bottom = jdbj.bottom
            jdqj.layout(left, top, right, bottom)
        }
    }

    /**
     * The labels show the counts plus one, so refresh(0, 9) shows "1" and "10". This method does
     * not call requestLayout itself.
     */
    fun refresh(stc: Int, suc: Int) {
        startCount = stc
        sumCount = suc
        start.text = "${startCount + 1}"
        end.text = "${sumCount + 1}"
    }
}
