/*
 * An option row with a fixed height of 70dp. It has a description on the left, an arrow icon on
 * the right, a value text just left of the arrow and a divider along the bottom. onMeasure sets
 * its own size and the arrow and divider params before it measures the children. onLayout centres
 * the three row items on one shared line and must place the arrow before the value text, whose
 * position depends on the arrow.
 */
package com.welvalor.wrongbook.recommend.weaknesses.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemModeContentView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {


    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {

            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            setTextColor(0xFF000000.toInt())
        }
    }

    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
            setTextColor(0xFF666666.toInt())

        }
    }

    /**
     * The arrow image is set as a background, so it stretches to the 10dp by 20dp bounds given in
     * onMeasure.
     */
    private val arrow: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setBackgroundResource(R.mipmap.ic_core_recommend_arrow)
        }
    }

    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFE0E0E0.toInt())
        }
    }

    init {
        addView(des)
        addView(content)
        addView(arrow)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is 70dp whatever the content. The arrow and divider params are set before
        // measureChildren reads them, while des and content keep the wrap-content defaults.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 70.dp)
        arrow.setLayoutParams(10.dp, 20.dp)
        line.setLayoutParams(646.dp, 2.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        // This is the shared centre line for des, arrow and content, and each gets top = 34dp
        // minus half its height.
        val centerY = 34.dp

        des.let {
            val t = centerY - it.measuredHeight / 2
            val b = t + it.measuredHeight
            val l = 40.dp
            val r = l + it.measuredWidth
            it.layout(l, t, r, b)
        }

        arrow.let {
            val t = centerY - it.measuredHeight / 2
            val b = t + it.measuredHeight
            val r = measuredWidth - 38.dp
            val l = r - it.measuredWidth
            it.layout(l, t, r, b)
        }


        // This must run after the arrow is laid out, because the right edge is arrow.left minus
        // 20dp. Longer text grows leftward toward des.
        content.let {
            val t = centerY - it.measuredHeight / 2
            val b = t + it.measuredHeight
            val r = arrow.left - 20.dp
            val l = r - it.measuredWidth
            it.layout(l, t, r, b)
        }

        // The divider is 646dp wide, centred horizontally and flush with the bottom of the 70dp
        // row.
        line.let {
            val b = measuredHeight
            val t = b - it.measuredHeight

            val l = (measuredWidth - it.measuredWidth) / 2
            val r = l + it.measuredWidth

            it.layout(l, t, r, b)
        }
    }
}
