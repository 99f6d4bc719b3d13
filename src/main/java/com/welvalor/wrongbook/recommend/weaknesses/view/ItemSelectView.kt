/*
 * Shows three labelled selector rows in two columns: grade at the left, subject in the right half
 * on the same row, and chapter under grade. Each row is an ItemContentView that places a name
 * label, a content label and an arrow side by side at a fixed 64dp height. onMeasure measures the
 * rows and sums their heights; onLayout positions them from those measured sizes, so layout
 * depends on measuring having run first.
 */
package com.welvalor.wrongbook.recommend.weaknesses.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemSelectView(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    val grade by lazy {
        ItemContentView(context).apply {
            name.text = "年级："
        }
    }
    val subject by lazy {
        ItemContentView(context).apply {
            name.text = "科目："
        }
    }
    val chapter by lazy {
        ItemContentView(context).apply {
            name.text = "章节："
        }
    }

    /**
     * Adding the rows forces each lazy view to be built during construction, and fixes the child
     * order as grade, subject, chapter.
     */
    init {
        addView(grade)
        addView(subject)
        addView(chapter)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Only two rows are stacked, because subject shares grade's row, so the height is grade
        // plus chapter plus 10dp padding above and below. With 64dp rows this gives 10 + 64 + 64 +
        // 10 = 148dp.
        val height = 10.dp + grade.measuredHeight + chapter.measuredHeight + 10.dp
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var layoutTop = 10.dp
        var layoutBottom = layoutTop + grade.measuredHeight
        var layoutLeft = 40.dp
        var layoutRight = layoutLeft + grade.measuredWidth
        grade.layout(layoutLeft, layoutTop, layoutRight, layoutBottom)

        layoutTop = 10.dp
        layoutBottom = layoutTop + subject.measuredHeight
        // Subject is indented 40dp from the horizontal midpoint, mirroring grade's 40dp indent in
        // the left half. At a width of 720px it starts at 360px + 40dp.
        layoutLeft = measuredWidth / 2 + 40.dp
        layoutRight = layoutLeft + subject.measuredWidth
        subject.layout(layoutLeft, layoutTop, layoutRight, layoutBottom)


        // Chapter goes directly below grade using grade.bottom, which holds the right value only
        // because grade was laid out just above.
        layoutTop = grade.bottom
        layoutBottom = layoutTop + chapter.measuredHeight
        layoutLeft = 40.dp
        layoutRight = layoutLeft + chapter.measuredWidth
        chapter.layout(layoutLeft, layoutTop, layoutRight, layoutBottom)
    }

    /**
     * Name and content are public so that callers can set their text, while the arrow stays
     * internal.
     */
    class ItemContentView(context: Context, attrs: AttributeSet? = null) :
        ViewGroup(context, attrs) {
        val name by lazy {
            AppCompatTextView(context).apply {
                // The size is given in pixels converted from dp, so it scales with density but not
                // with the user's font scale.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
                setTextColor(Color.BLACK)
            }
        }
        val content by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
                setTextColor(0xFF666666.toInt())
            }
        }
        private val arrow by lazy {
            AppCompatImageView(context).apply {
                setBackgroundResource(R.mipmap.ic_core_recommend_arrow)
            }
        }

        init {
            addView(name)
            addView(content)
            addView(arrow)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // The arrow's layout params are set before measuring because measureChildren reads
            // each child's layout params.
            arrow.setLayoutParams(10.dp, 20.dp)
            measureChildren(widthMeasureSpec, heightMeasureSpec)
            // The width is name + content + an 18dp gap + arrow, and the height is always 64dp
            // whatever the spec asks.
            setMeasuredDimension(
                name.measuredWidth + content.measuredWidth + 18.dp + arrow.measuredWidth,
                64.dp
            )
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // Each child is centred vertically. With a measured height of 128px and a 40px name,
            // the top is (128 - 40) / 2 = 44.
            var layoutTop = (measuredHeight - name.measuredHeight) / 2
            var layoutBottom = layoutTop + name.measuredHeight
            var layoutLeft = 0
            var layoutRight = layoutLeft + name.measuredWidth
            name.layout(layoutLeft, layoutTop, layoutRight, layoutBottom)

            layoutTop = (measuredHeight - content.measuredHeight) / 2
            layoutBottom = layoutTop + content.measuredHeight
            // Content starts right where name ends, with no gap between them.
            layoutLeft = layoutRight
            layoutRight = layoutLeft + content.measuredWidth
            content.layout(layoutLeft, layoutTop, layoutRight, layoutBottom)

            layoutTop = (measuredHeight - arrow.measuredHeight) / 2
            layoutBottom = layoutTop + arrow.measuredHeight
            // This 18dp gap is the same one counted in onMeasure, so the arrow ends exactly at the
            // measured width.
            layoutLeft = layoutRight + 18.dp
            layoutRight = layoutLeft + arrow.measuredWidth
            arrow.layout(layoutLeft, layoutTop, layoutRight, layoutBottom)
        }

    }
}
