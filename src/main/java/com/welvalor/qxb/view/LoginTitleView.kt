/*
 * Lays out a white title bar with the title text centred in the bar, a close icon 38.getDp from
 * the left and a text button 38.getDp from the right. Both side children are centred vertically on
 * the title rather than on the bar. Because the side children are placed from title.top, the title
 * must be laid out first.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class LoginTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    val title: TextView by lazy {
        AppCompatTextView(context).setTitle()
    }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_close_black)
            // The padding is 10.getDp on each side of a 46.getDp box, which leaves a 26.getDp
            // inner area for the drawable.
            10.getDp.let { setPadding(it, it, it, it) }
        }
    }
    val sms by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp)
            setTextColor(0xFF296CD6.toInt())
            10.getDp.let { setPadding(it, it, it, it) }
            text = "登录/注册"
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(back)
        addView(title)
        addView(sms)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // ViewGroup does not override this, so the bar takes its size from the specs through
        // getDefaultSize. Under an AT_MOST spec it fills the size it is offered.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This is set before measureChildren so that back is measured at 46.getDp square.
        back.setLayoutParams(46.getDp, 46.getDp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = (measuredHeight - title.measuredHeight) / 2
        var bottom = top + title.measuredHeight
        var left = (measuredWidth - title.measuredWidth) / 2
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        // title.top is valid only because title.layout ran just above. Moving this block earlier
        // would read the previous layout's value.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = 38.getDp
        right = left + back.measuredWidth
        back.layout(left, top, right, bottom)

        // sms sits 38.getDp from the right edge, centred vertically on the title.
        top = title.top + (title.measuredHeight - sms.measuredHeight) / 2
        right = measuredWidth - 38.getDp
        left = right - sms.measuredWidth
        bottom = top + sms.measuredHeight
        sms.layout(left, top, right, bottom)
    }
}
