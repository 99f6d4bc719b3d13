/*
 * Builds a fixed-size result card in code: a bold heading with a blue label on the same row, then
 * a grey rounded panel holding two columns, each a small caption over a larger value. The children
 * are created lazily, but init forces every one through addView, so all exist before the first
 * measure. onMeasure fixes the sizes of three children, measures them all, and reports a fixed
 * width with a height summed from the heading and the panel. onLayout then places each child
 * relative to the heading and the panel, so it depends on those measured sizes.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

/***
 * 作答结果
 */
class AnswerResultView constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Heading text; its measured height sets the card height in onMeasure and the vertical
     * position of the panel and of jc.
     */
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "答题结果"
        }
    }

    /**
     * Sits on the heading row at the right; the 10dp padding on every side enlarges its measured
     * box, which onLayout centres vertically against title.
     */
    val jc by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF0360FD.toInt())
            10.dp.let { setPadding(it, it, it, it) }
            text = "本题纠错"
        }
    }

    /**
     * Plain View drawn only by its rounded grey background; its fixed 616x140 size is set in
     * onMeasure, and every column is placed from its edges.
     */
    val bj by lazy {
        View(context).apply {
            background = RoundRectDrawable(0xFFE9E9E9.toInt(), 10f.dp)
        }
    }

    val zat by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF999999.toInt())
            text = "正确答案"
        }
    }

    val yat by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF999999.toInt())
            text = "你的答案"
        }
    }

    /**
     * Left-column value; one line with an end ellipsis keeps long text inside the 260dp width set
     * in onMeasure, and its row anchors ivRa.
     */
    val za by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f.dp)
            setTextColor(0xFF11C070.toInt())
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER
            text = ""
        }
    }

    /**
     * Right-column value with no width limit or ellipsis, so it is centred on its column line by
     * whatever width it measures.
     */
    val ya by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f.dp)
            setTextColor(0xFFFD0303.toInt())
            text = "未作答"
        }
    }

    /**
     * Starts INVISIBLE, so it still takes layout space but does not draw until its visibility is
     * changed.
     */
    val ivRa by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_main_recommend_dt_ra_d)
            visibility = INVISIBLE
        }
    }

    init {
        background = RoundRectDrawable(0xFFFFFFFF.toInt(), 10f.dp)

        addView(title)
        addView(jc)
        addView(bj)
        addView(zat)
        addView(yat)
        addView(za)
        addView(ya)
        addView(ivRa)
    }

    /**
     * Width is 652dp whatever the spec; for a 40dp-tall heading the height is 26+40+18+140+18 =
     * 242dp. The layout params are set before measureChildren so that the fixed sizes take part in
     * measuring.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        za.setLayoutParams(260.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        bj.setLayoutParams(616.dp, 140.dp)
        ivRa.setLayoutParams(36.dp, 36.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(652.dp, (26.dp + title.measuredHeight + 18.dp + bj.measuredHeight + 18.dp))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.layout(
            20.dp, 26.dp,
            20.dp + title.measuredWidth,
            26.dp + title.measuredHeight
        )

        bj.layout(
            18.dp, 26.dp + title.measuredHeight + 18.dp,
            18.dp + bj.measuredWidth,
            26.dp + title.measuredHeight + 18.dp + bj.measuredHeight
        )

        // Right edge sits 22dp inside the card; the top offset is half the height difference,
        // which centres it on title and goes negative when jc is the taller one.
        jc.layout(
            measuredWidth - 22.dp - jc.measuredWidth,
            title.top + (title.measuredHeight - jc.measuredHeight) / 2,
            measuredWidth - 22.dp,
            title.top + (title.measuredHeight - jc.measuredHeight) / 2 + jc.measuredHeight
        )

        zat.layout(
            bj.left + 140.dp - zat.measuredWidth / 2,
            bj.top + 22.dp,
            bj.left + 140.dp - zat.measuredWidth / 2 + zat.measuredWidth,
            bj.top + 22.dp + zat.measuredHeight
        )

        // Value sits 16dp below its caption; with its width fixed at 260dp it spans bj.left+10dp
        // to bj.left+270dp.
        za.layout(
            bj.left + 140.dp - za.measuredWidth / 2,
            bj.top + 22.dp + zat.measuredHeight + 16.dp,
            bj.left + 140.dp - za.measuredWidth / 2 + za.measuredWidth,
            bj.top + 22.dp + zat.measuredHeight + 16.dp + za.measuredHeight
        )

        yat.layout(
            bj.right - 140.dp - yat.measuredWidth / 2,
            bj.top + 22.dp,
            bj.right - 140.dp - yat.measuredWidth / 2 + yat.measuredWidth,
            bj.top + 22.dp + yat.measuredHeight
        )

        ya.layout(
            bj.right - 140.dp - ya.measuredWidth / 2,
            bj.top + 22.dp + yat.measuredHeight + 16.dp,
            bj.right - 140.dp - ya.measuredWidth / 2 + ya.measuredWidth,
            bj.top + 22.dp + yat.measuredHeight + 16.dp + ya.measuredHeight
        )

        // Centred on the full card width rather than on a column, and vertically on za's row.
        ivRa.layout(
            (measuredWidth - ivRa.measuredWidth) / 2,
            za.top + (za.measuredHeight - ivRa.measuredHeight) / 2,
            (measuredWidth - ivRa.measuredWidth) / 2 + ivRa.measuredWidth,
            za.top + (za.measuredHeight - ivRa.measuredHeight) / 2 + ivRa.measuredHeight
        )
    }
}
