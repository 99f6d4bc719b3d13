/*
 * Draws a fixed-size header row with a text title on the left and an image button on the right.
 * Both children are created lazily and added in `init`, so they exist before the first measure
 * pass. `onMeasure` forces the button's width and ignores the parent's size, and `onLayout`
 * centers the title vertically and then lines the button up with the title's center.
 */
package com.welvalor.wrongbook.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.view.ImageView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemSubjectTitleView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            it.setTextColor(0xff000000.toInt())
            it.text = "错题本"
        }
    }
    val button: ImageView by lazy {
        ImageView(context).also {
            it.setImageResource(R.mipmap.ic_main_home_print)
            // The button starts hidden when `reviewMode` is true; `measureChildren` skips GONE
            // children, so its measured size is not updated while it is hidden.
            if (reviewMode) {
                it.visibility = View.GONE
            }
        }
    }


    init {
        addView(title)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Set before `measureChildren` so the button is measured 158dp wide with wrap-content
        // height (-2).
        button.setLayoutParams(158.dp, -2)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The size is always 664dp by 60dp, whatever the width and height specs ask for.
        setMeasuredDimension(664.dp, 60.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centers the title vertically; for example, a 40dp-tall title in the 60dp row gets a top
        // of 10dp.
        val topL = (measuredHeight - title.measuredHeight) / 2
        val bottomL = topL + title.measuredHeight
        val leftL = 10.dp
        val rightL = leftL + title.measuredWidth
        title.layout(leftL, topL, rightL, bottomL)
        // Reads `title.top`, so the title must be laid out first; the button shares the title's
        // vertical center.
        val top = title.top + (title.measuredHeight - button.measuredHeight) / 2
        val bottom = top + button.measuredHeight
        val right = measuredWidth - 10.dp
        val left = right - button.measuredWidth
        button.layout(left, top, right, bottom)
    }
}
