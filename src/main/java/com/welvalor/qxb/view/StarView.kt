/*
 * A 168x16 row showing a label followed by five star views whose selected state reflects a mastery
 * value. The title is child 0 and the stars are children 1 to 5, an order the measure, layout and
 * setInfo loops all rely on. setInfo only flips isSelected, letting the selector background change
 * each star's look.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.print.bean.VipPaper
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class StarView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(12f))
            setTextColor(-0xcccccd)
            text = "掌握程度："
        }
    }

    init {
        addView(title)
        // 0..4 is inclusive, so five stars are added at child indices 1 to 5.
        for (i in 0..4) {
            val view = View(context).apply { setBackgroundResource(R.drawable.selector_star_black) }
            addView(view)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDp(168), getDp(16))
        // The title is measured with the parent specs and default wrap-content params, so its
        // width is not limited to the row's 168.
        measureChild(title, widthMeasureSpec, heightMeasureSpec)

        // child 0 is the title; the rest are the stars
        for (i in 1 until childCount) {
            getChildAt(i)
                .setLayoutParams(getDp(16), getDp(16))
                .also { measureChild(it, widthMeasureSpec, heightMeasureSpec) }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top: Int = (measuredHeight - title.measuredHeight) / 2
        var bottom = top + title.measuredHeight
        var left = 0
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        bottom = measuredHeight
        top = 0
        for (i in 1 until childCount) {
            // Star i's left edge is titleWidth + (i-1)*22. The five stars end at titleWidth + 5*16
            // + 4*6 = titleWidth + 104, which fits in 168 only while the title is at most 64 wide.
            left = right
            right = left + getDp(16)
            getChildAt(i).layout(left, top, right, bottom)
            right += getDp(6)
        }
    }

    fun setInfo(content: VipPaper.Content) {
        for (i in 1 until childCount) {
            // Example: mastery 3 selects stars 1 to 3. A mastery of 0 or below selects none, and 5
            // or above selects all.
            getChildAt(i).isSelected = i <= content.mastery
        }
    }


}
