/*
 * A custom ViewGroup with a fixed 156dp header above a vertical RecyclerView. The header holds
 * icon with the des caption beside it, two text tiles on image backgrounds, and a 1dp grey
 * divider. Every child is created lazily and added once in init. onMeasure gives children fixed
 * sizes and sums header and list heights, then onLayout places each child by hand from those
 * measured sizes, so layout depends on measurement having run first.
 */
package com.welvalor.wrongbook.main.home.view

import android.content.Context
import android.graphics.Color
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

class ItemRecommendView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val icon: RoundRectView by lazy {
        RoundRectView(context)
    }

    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(Color.BLACK)
            text = "今日推荐"
        }
    }

    private val eye: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
            setTextColor(Color.WHITE)
            setBackgroundResource(R.mipmap.bg_main_home_recommend_eye)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(20.dp, 0, 0, 0)
            text = "让孩子放下手机"
        }
    }

    private val voice: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
            setTextColor(Color.WHITE)
            setBackgroundResource(R.mipmap.bg_main_home_recommend_voice)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(20.dp, 0, 0, 0)
            text = "名师家长讲堂"
        }
    }

    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFECECEC.toInt())
        }
    }

    /**
     * No adapter is set here, and the list's measured height feeds directly into this view's
     * height.
     */
    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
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

    /**
     * Width follows the parent spec through getDefaultSize, but height ignores heightMeasureSpec
     * and is always 156dp plus the list's measured height, for example 156dp plus a 500px list.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val viewWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val headerHeight = 156.dp
        // Sizes are assigned before measureChildren so each child measures against them; des keeps
        // the default wrap-content params from addView and sizes to its text.
        icon.setLayoutParams(8.dp, 38.dp)
        eye.setLayoutParams(256.dp, 66.dp)
        voice.setLayoutParams(256.dp, 66.dp)
        line.setLayoutParams(viewWidth, 1.dp)
        content.setLayoutParams(viewWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val viewHeight = headerHeight + content.measuredHeight
        setMeasuredDimension(viewWidth, viewHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        // The icon is pinned at 22dp from the left and 26dp from the top.
        var tempT = 26.dp
        var tempB = tempT + icon.measuredHeight
        var tempL = 22.dp
        var tempR = tempL + icon.measuredWidth
        icon.layout(tempL, tempT, tempR, tempB)

        // icon居中布局文字
        tempT = icon.top + (icon.measuredHeight - des.measuredHeight) / 2
        tempB = tempT + des.measuredHeight
        tempL = tempR + 10.dp
        tempR = tempL + des.measuredWidth
        des.layout(tempL, tempT, tempR, tempB)

        // eye and voice share one top edge 12dp below the icon. eye is inset 64dp from the left,
        // and voice is inset 64dp from the right: at a width of 1080px with 64dp as 64px, voice
        // spans 760 to 1016.
        tempT = icon.bottom + 12.dp
        tempB = tempT + eye.measuredHeight
        tempL = 64.dp
        tempR = tempL + eye.measuredWidth
        eye.layout(tempL, tempT, tempR, tempB)

        tempT = icon.bottom + 12.dp
        tempB = tempT + voice.measuredHeight
        tempR = measuredWidth - 64.dp
        tempL = tempR - voice.measuredWidth
        voice.layout(tempL, tempT, tempR, tempB)

        // This 156dp must match headerHeight in onMeasure, or the list overlaps or leaves a gap.
        tempB = 156.dp
        tempT = tempB - line.measuredHeight
        tempL = 0
        tempR = tempL + line.measuredWidth
        line.layout(tempL, tempT, tempR, tempB)

        tempT = tempB
        tempB = tempT + content.measuredHeight
        tempL = 0
        tempR = tempL + content.measuredWidth
        content.layout(tempL, tempT, tempR, tempB)
    }
}
