/*
 * Draws a white title bar with a centered title, a back icon on the left and a text action on the
 * right, all laid out by hand. The three children are public so callers can set text and handlers.
 * onMeasure gives only the back icon a fixed size before measuring all children, and onLayout
 * places the title first and then centers the other two children vertically on it.
 */
package com.welvalor.wrongbook.login.quick.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.login.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class TitleView(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val title: TextView by lazy {
        AppCompatTextView(context).setTitle()
    }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            // The padding sits inside the fixed 48×46 dp box, so the image is drawn smaller than
            // the touch area.
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }
    val sms: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(0xFF296CD6.toInt())
            val padding = getDp(10)
            // Equal padding on all sides makes the touch area larger than the text itself.
            setPadding(padding, padding, padding, padding)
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
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The title and sms keep the wrap_content params from addView, so only the back icon has a
        // fixed size.
        setLayoutParams(back, getDp(48), getDp(46))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The title has to be placed first, because the back and sms positions below are computed
        // from title.top.
        var top = (measuredHeight - title.measuredHeight) / 2
        var bottom = top + title.measuredHeight
        var left = (measuredWidth - title.measuredWidth) / 2
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        // With a 40 px title and a 46 px back icon, the offset is -3 px, so the icon starts 3 px
        // above the title and both centers line up.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = getDp(38)
        right = left + back.measuredWidth
        back.layout(left, top, right, bottom)
        top = title.top + (title.measuredHeight - sms.measuredHeight) / 2
        bottom = top + sms.measuredHeight
        // The 38 dp inset from the right edge matches the back icon's left inset, so the bar looks
        // symmetric.
        right = measuredWidth - getDp(38)
        left = right - sms.measuredWidth
        sms.layout(left, top, right, bottom)
    }
}
