/*
 * A tappable lookalike of the search bar: a grey placeholder text and a search icon, with no
 * editing. A click anywhere on the bar opens SearchActivity. Sizing and placement follow the same
 * fixed scheme as SearchView, with a wider bar and text area.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.SearchActivity
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class SearchView2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val edit by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(-0x666667)
            text = "请输入关键词"
        }
    }

    val icon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_word_practice_search)
            val dp = getDp(10)
            setPadding(dp, dp, dp, dp)
        }
    }

    init {
        background = RoundRectDrawable(-1, getDp(36f))
        addView(edit)
        addView(icon)

        // The listener sits on the ViewGroup itself. The text view and image view are not
        // clickable by default, so taps on them still reach this listener.
        setOnClickListener { context.startActivity(Intent(context, SearchActivity::class.java)) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Worked numbers in getDp units: the text spans 32..552 and the icon spans
        // 642-22-58=562..620, leaving a 10 gap.
        setMeasuredDimension(getDp(642), getDp(72))
        icon.setLayoutParams(getDp(58), getDp(58))
        edit.setLayoutParams(getDp(520), LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The icon top is (72-58)/2 = 7, so the icon sits 7 from the top and the bottom.
        var top = (measuredHeight - icon.measuredHeight) / 2
        var bottom = top + icon.measuredHeight
        var right = measuredWidth - getDp(22)
        var left = right - icon.measuredWidth
        icon.layout(left, top, right, bottom)
        // The text height wraps its content, so this offset depends on the font size. Integer
        // division rounds an odd leftover down.
        top = (measuredHeight - edit.measuredHeight) / 2
        bottom = top + edit.measuredHeight
        left = getDp(32)
        right = left + edit.measuredWidth
        edit.layout(left, top, right, bottom)
    }


}
