/*
 * Lays out three labelled rows, each an ItemContentView with a black label, grey content text and
 * an arrow in one line. Grade and subject share the first line and chapter sits under grade. When
 * reviewMode is set, only grade is sized for and placed, so the panel is one row tall.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.mmkv.reviewMode
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemSelectView2 : ViewGroup {

    /**
     * Each row is created on first access in the constructor's addView calls, so the child order
     * is grade, subject, chapter. Only the label text is set here.
     */
    val grade by lazy { ItemContentView(context).apply { name.text = "年级：" } }
    val subject by lazy { ItemContentView(context).apply { name.text = "科目：" } }
    val chapter by lazy { ItemContentView(context).apply { name.text = "知识点：" } }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        addView(grade)
        addView(subject)
        addView(chapter)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // measureChildren skips a GONE grade, yet its height still sets the first row's, so it is
        // measured whatever its visibility.
        measureChild(grade, widthMeasureSpec, heightMeasureSpec)

        // ItemContentView is always 64dp tall, so this gives 10 + 64 + 10 = 84dp in review mode
        // and 148dp otherwise. Subject adds nothing because it shares grade's row.
        var height = grade.measuredHeight + 10.dp
        if (!reviewMode) {
            height += +chapter.measuredHeight
        }
        height += 10.dp

        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            height
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 10.dp
        var bottom = top + grade.measuredHeight
        var left = 40.dp
        // A grade that is not VISIBLE gets zero width but still sets the row height.
        var right = if (grade.visibility == View.VISIBLE) left + grade.measuredWidth else left
        grade.layout(left, top, right, bottom)

        // Subject and chapter rows are only laid out outside review mode
        if (!reviewMode) {
            top = 10.dp
            bottom = top + subject.measuredHeight
            // Beside a visible grade, subject starts at the midpoint plus 40dp, e.g. 360px + 40dp
            // in a 720px-wide panel. With grade hidden, subject takes grade's place at 40dp.
            left = if (grade.visibility == View.VISIBLE) measuredWidth / 2 + 40.dp else 40.dp
            right = left + subject.measuredWidth
            subject.layout(left, top, right, bottom)

            // Chapter starts at grade's bottom, so grade must be laid out first. With 64dp rows
            // that puts chapter 74dp down.
            top = grade.bottom
            bottom = top + chapter.measuredHeight
            left = 40.dp
            right = left + chapter.measuredWidth
            chapter.layout(left, top, right, bottom);
        }


    }

    /**
     * Places label, content and arrow in one row, each centred vertically in a fixed 64dp height,
     * with an 18dp gap before the arrow.
     */
    class ItemContentView : ViewGroup {

        val name by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
                setTextColor(Color.BLACK)
            }
        }

        val content by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
                setTextColor(0xff666666.toInt())
            }
        }

        private val arrow by lazy {
            AppCompatImageView(context).apply {
                setBackgroundResource(R.drawable.ic_core_recommend_arrow)
            }
        }

        constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
            addView(name)
            addView(content)
            addView(arrow)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Exact 10x20dp params make measureChildren give the arrow that size whatever its
            // drawable is.
            arrow.setLayoutParams(10.dp,20.dp)
            measureChildren(widthMeasureSpec, heightMeasureSpec)
            // Width is the sum of the parts, e.g. a 90px label, 120px content and 10dp arrow give
            // 210px + 28dp. The height spec is ignored.
            setMeasuredDimension(
                name.measuredWidth + content.measuredWidth + 18.dp + arrow.measuredWidth,
                64.dp
            )
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            var top = (measuredHeight - name.measuredHeight) / 2
            var bottom = top + name.measuredHeight
            var left = 0
            var right = left + name.measuredWidth
            name.layout(left, top, right, bottom)

            top = (measuredHeight - content.measuredHeight) / 2
            bottom = top + content.measuredHeight
            left = name.right
            right = left + content.measuredWidth
            content.layout(left, top, right, bottom)

            top = (measuredHeight - arrow.measuredHeight) / 2
            bottom = top + arrow.measuredHeight
            left = content.right + 18.dp
            right = left + arrow.measuredWidth
            arrow.layout(left, top, right, bottom)
        }

    }
}
