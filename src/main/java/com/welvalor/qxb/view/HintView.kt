/*
 * Builds a fixed-size hint card from two stacked background strips and five text children. The
 * upper strip holds the vip line and the lower strip holds four hint lines. All children are lazy
 * and are created by addView in init. onMeasure assigns the strips their sizes, measures every
 * child with the parent's specs and then ignores those specs for the card's own size. onLayout
 * places the strips first, because the hint positions are computed from bottomBackground.top.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class HintView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * The two strips use mirrored radius arrays: this one is nonzero in its first four entries and
     * bottomBackground in its last four.
     */
    private val topBackground by lazy {
        View(context).apply {
            background = RoundRectDrawable(
                0xfffdd493.toInt(),
                floatArrayOf(
                    10f.dp,
                    10f.dp,
                    10f.dp,
                    10f.dp,
                    0f,
                    0f,
                    0f,
                    0f,
                )
            )
        }
    }
    private val bottomBackground by lazy {
        View(context).apply {
            background = RoundRectDrawable(
                0xfff3f3f3.toInt(), floatArrayOf(
                    0f,
                    0f,
                    0f,
                    0f,
                    10f.dp,
                    10f.dp,
                    10f.dp,
                    10f.dp,
                )
            )
        }
    }

    /**
     * Public and created without text, so its caller supplies the text; the icon is added only if
     * the drawable resolves.
     */
    val vip by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff000000.toInt())
            ResourcesCompat.getDrawable(
                resources, R.drawable.ic_camera_import_paper_list_vip, null
            )?.run {
                compoundDrawablePadding = 12.dp
                setBounds(0, 0.dp, 38.dp, 38.dp)
                setCompoundDrawables(this, null, null, null)
            }
        }
    }
    private val hint1 by lazy {
        AppCompatTextView(context).apply {
            text = "导入试卷到巧学宝的好处："
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff666666.toInt())
        }
    }
    private val hint2 by lazy {
        AppCompatTextView(context).apply {
            text = "1.自动转成高清版，适合打印，且不影响原始文件；"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff000000.toInt())
        }
    }
    private val hint3 by lazy {
        AppCompatTextView(context).apply {
            text = "2.学科分类保存，方便快速查找。"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff000000.toInt())
        }
    }
    private val hint4 by lazy {
        AppCompatTextView(context).apply {
            text = "注：以下为手机本地文件，上传后才会保存到巧学宝。"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff666666.toInt())
        }
    }

    /**
     * Children draw in the order they are added, so both backgrounds are added before the texts to
     * keep the texts painted over them.
     */
    init {
        addView(topBackground)
        addView(bottomBackground)
        addView(vip)
        addView(hint1)
        addView(hint2)
        addView(hint3)
        addView(hint4)
    }

    /**
     * The strip sizes are set before measureChildren so the measurement uses them; the card height
     * of 258.dp is the 58.dp top strip plus the 200.dp bottom strip.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        topBackground.setLayoutParams(644.dp, 58.dp)
        bottomBackground.setLayoutParams(644.dp, 200.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(644.dp, 258.dp)
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        var top = 0
        var right = 0
        var bottom = 0

        top = 0
        bottom = top + topBackground.measuredHeight
        left = 0
        right = left + topBackground.measuredWidth
        topBackground.layout(left, top, right, bottom)

        // The bottom strip starts where the top strip ends; with the sizes from onMeasure it spans
        // 58.dp to 258.dp.
        top = bottom
        bottom = top + bottomBackground.measuredHeight
        left = 0
        right = left + bottomBackground.measuredWidth
        bottomBackground.layout(left, top, right, bottom)

        // Centered vertically within the top strip alone, not within the whole card.
        top = (topBackground.measuredHeight - vip.measuredHeight) / 2
        bottom = top + vip.measuredHeight
        left = 28.dp
        right = left + vip.measuredWidth
        vip.layout(left, top, right, bottom)

        // The four hints are stacked downward from 20.dp below the bottom strip's top, with gaps
        // of 12.dp, 6.dp and 14.dp, all sharing a 32.dp left edge.
        top = bottomBackground.top + 20.dp
        bottom = top + hint1.measuredHeight
        left = 32.dp
        right = left + hint1.measuredWidth
        hint1.layout(left, top, right, bottom)

        top = bottom + 12.dp
        bottom = top + hint2.measuredHeight
        left = 32.dp
        right = left + hint2.measuredWidth
        hint2.layout(left, top, right, bottom)

        top = bottom + 6.dp
        bottom = top + hint3.measuredHeight
        left = 32.dp
        right = left + hint3.measuredWidth
        hint3.layout(left, top, right, bottom)

        top = bottom + 14.dp
        bottom = top + hint4.measuredHeight
        left = 32.dp
        right = left + hint4.measuredWidth
        hint4.layout(left, top, right, bottom)
    }
}
