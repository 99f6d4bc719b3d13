/*
 * Builds a header with a fixed height of 156dp, made of an 8×38dp icon, a title, two banner labels
 * side by side and a divider, followed by a RecyclerView stacked below it. onMeasure gives fixed
 * sizes to the header children and lets the list wrap its content. It reports the header height
 * plus the list's measured height. onLayout places the header children relative to the icon and
 * puts the list directly under the divider. Callers reach the icon, title and list through the
 * public properties, for example to set the list's adapter.
 */
package com.welvalor.wrongbook.main.book.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemRecommendView constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val icon by lazy { RoundRectView(context) }
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF000000.toInt())
            text = "今日推荐"
        }
    }
    private val eye by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundResource(R.mipmap.bg_main_home_recommend_eye)
            // The text is centred only vertically; horizontally it starts after the 20dp left
            // padding set below.
            gravity = Gravity.CENTER_VERTICAL
            setPadding(20.dp, 0, 0, 0)
            text = "让孩子放下手机"
        }
    }
    private val voice by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundResource(R.mipmap.bg_main_home_recommend_voice)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(20.dp, 0, 0, 0)
            text = "名师家长讲堂"
        }
    }

    private val line by lazy { View(context).apply { setBackgroundColor(0xFFECECEC.toInt()) } }

    val content by lazy {
        RecyclerView(context).apply {
            // No overscroll effect is drawn when the list is dragged past its ends.
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
        }
    }

    init {
        addView(icon)
        addView(des)
        addView(eye)
        addView(voice)
        addView(line)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val h = 156.dp

        icon.setLayoutParams(8.dp, 38.dp)
        eye.setLayoutParams(256.dp, 66.dp)
        voice.setLayoutParams(256.dp, 66.dp)
        line.setLayoutParams(w, 1.dp)
        // Here -2 is WRAP_CONTENT, so the list is measured to its rows within the parent's height
        // spec, and that height then extends this view.
        content.setLayoutParams(w, -2)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // This must come after measureChildren because it reads content.measuredHeight. For
        // example, a list measured at 300px makes this view 156dp plus 300px tall.
        setMeasuredDimension(w, h + content.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The icon is laid out first because des, eye and voice read its top and bottom below.
        val iconT = 26.dp
        val iconB = iconT + icon.measuredHeight
        val iconL = 22.dp
        val iconR = iconL + icon.measuredWidth
        icon.layout(iconL, iconT, iconR, iconB)

        // The title is centred on the icon's vertical span rather than on the whole view.
        val desT = icon.top + (icon.measuredHeight - des.measuredHeight) / 2
        val desB = desT + des.measuredHeight
        val desL = iconR + 10.dp
        val desR = desL + des.measuredWidth
        des.layout(desL, desT, desR, desB)

        // With the icon at 26dp to 64dp, both banners start at 76dp and end at 142dp, inside the
        // 156dp header.
        val eyeT = icon.bottom + 12.dp
        val eyeB = eyeT + eye.measuredHeight
        val eyeL = 64.dp
        val eyeR = eyeL + eye.measuredWidth
        eye.layout(eyeL, eyeT, eyeR, eyeB)

        val voiceT = icon.bottom + 12.dp
        val voiceB = voiceT + voice.measuredHeight
        // voice mirrors eye: it sits 64dp from the right edge instead of 64dp from the left.
        val voiceR = measuredWidth - 64.dp
        val voiceL = voiceR - voice.measuredWidth
        voice.layout(voiceL, voiceT, voiceR, voiceB)

        // The divider's bottom is the header's bottom at 156dp, matching the fixed h in onMeasure,
        // and the list starts exactly there.
        val lineB = 156.dp
        val lineT = lineB - line.measuredHeight
        val lineL = 0
        val lineR = lineL + line.measuredWidth
        line.layout(lineL, lineT, lineR, lineB)

        val contentT = lineB
        val contentB = contentT + content.measuredHeight
        val contentL = 0
        val contentR = contentL + content.measuredWidth
        content.layout(contentL, contentT, contentR, contentB)
    }
}
