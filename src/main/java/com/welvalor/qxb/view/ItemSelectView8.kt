/*
 * Builds a fixed-height header panel whose text views are positioned by hand. The top row has a
 * title with a selector on the right that carries a trailing icon. The second row has two
 * label/value pairs, followed by a thin divider and a bottom row with a title and a right-aligned
 * action label. Each child is created lazily, and its first access in init constructs and attaches
 * it. onMeasure forces sizes on the divider and ts before measuring all children. onLayout lays
 * out the divider first because the rows above and below read its top and bottom.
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
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * Children are added without layout params, so each gets ViewGroup's default of WRAP_CONTENT in
 * both directions, which measureChildren later reads.
 */
class ItemSelectView8(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private val subjectGradeTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26F))
            // Literals like 0xFF666666 exceed Int range and are Long in Kotlin, so toInt() is
            // needed to pass the ARGB Int the setter expects.
            setTextColor(0xFF666666.toInt())
            text = "科目和年级"
        }
    }

    val kmhnj by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26F))
            setTextColor(0xFF000000.toInt())
            val p = getDp(10)
            setPadding(p, p, p, p)
            // setCompoundDrawables draws with the drawable's own bounds, so setBounds must run
            // first; if the lookup returns null the view simply shows no trailing icon.
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_core_triangle_expansion_gray,
                null
            )?.let {
                compoundDrawablePadding = getDp(10)
                it.setBounds(
                    0,
                    0,
                    getDp(18),
                    getDp(18)
                )
                setCompoundDrawables(null, null, it, null)
            }
        }
    }

    val ndTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26F))
            setTextColor(0xFF666666.toInt())
            text = "难度:"
        }
    }

    val nd by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28F))
            setTextColor(0xFF000000.toInt())
            // Padding is included in the measured size, so the centering math in onLayout centers
            // the padded box, not just the text.
            val p = getDp(10)
            setPadding(p, p, p, p)
            paint.isFakeBoldText = true
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_core_triangle_expansion_gray,
                null
            )?.let {
                compoundDrawablePadding = getDp(10)
                it.setBounds(
                    0,
                    0,
                    getDp(18),
                    getDp(18)
                )
                setCompoundDrawables(null, null, it, null)
            }
            text = "中档"
        }
    }

    val tsTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26F))
            setTextColor(0xFF666666.toInt())
            text = "题数:"
        }
    }

    val ts by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28F))
            setTextColor(0xFF000000.toInt())
            val p = getDp(10)
            setPadding(p, p, p, p)
            paint.isFakeBoldText = true
            text = "10"
        }
    }

    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFE9E9E9.toInt())
        }
    }

    val knowledgeTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26F))
            setTextColor(0xFF000000.toInt())
            text = "请选择知识点组卷"
        }
    }

    val knowledgeAllSelected by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24F))
            setTextColor(0xFF0360FD.toInt())
            val p = getDp(10)
            setPadding(p, p, p, p)
            text = "全选"
        }
    }

    init {
        addView(subjectGradeTitle)
        addView(kmhnj)
        addView(ndTitle)
        addView(nd)
        addView(tsTitle)
        addView(ts)
        addView(line)
        addView(knowledgeTitle)
        addView(knowledgeAllSelected)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // These params are reassigned on every measure pass and must be set before
        // measureChildren, which reads them. The divider gets a fixed width regardless of the
        // parent's width, and ts a fixed width so its box does not change with its text.
        line.setLayoutParams(getDp(720), getDp(2))
        ts.setLayoutParams(getDp(150), ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Width follows the parent's spec through getDefaultSize, while height is always
        // getDp(250), whatever the children measure.
        setMeasuredDimension(
            getDefaultSize(
                suggestedMinimumWidth,
                widthMeasureSpec
            ), getDp(250)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val left = 0
        // The divider's top is the anchor: the two rows above are centered in the space over it,
        // and the bottom row in the space under it.
        val top = getDp(162)
        line.layout(left, top, left + line.measuredWidth, top + line.measuredHeight)

        // Centers the block of both rows plus the getDp(42) gap above the divider, using ndTitle's
        // height for the second row. For example, line.top 162 px with both rows 36 px and a 42 px
        // gap gives (162-36-36-42)/2 = 24, so the block spans 24..138 with 24 px left before the
        // divider.
        subjectGradeTitle.layout(
            getDp(40),
            ((line.top - subjectGradeTitle.measuredHeight - ndTitle.measuredHeight - getDp(42)) / 2),
            getDp(40) + subjectGradeTitle.measuredWidth,
            ((line.top - subjectGradeTitle.measuredHeight - ndTitle.measuredHeight - getDp(42)) / 2) + subjectGradeTitle.measuredHeight
        )

        // Vertically centered on the title row; if kmhnj is taller, the offset goes negative and
        // it extends above the title.
        kmhnj.layout(
            getDp(454),
            subjectGradeTitle.top + ((subjectGradeTitle.measuredHeight - kmhnj.measuredHeight) / 2),
            getDp(454) + kmhnj.measuredWidth,
            subjectGradeTitle.top + ((subjectGradeTitle.measuredHeight - kmhnj.measuredHeight) / 2) + kmhnj.measuredHeight
        )

        ndTitle.layout(
            getDp(40),
            subjectGradeTitle.bottom + getDp(42),
            getDp(40) + ndTitle.measuredWidth,
            subjectGradeTitle.bottom + getDp(42) + ndTitle.measuredHeight
        )

        // Sits flush against ndTitle's right edge, so its x depends on the label's measured width;
        // ts follows tsTitle the same way.
        nd.layout(
            ndTitle.right,
            ndTitle.top + ((ndTitle.measuredHeight - nd.measuredHeight) / 2),
            ndTitle.right + nd.measuredWidth,
            ndTitle.top + ((ndTitle.measuredHeight - nd.measuredHeight) / 2) + nd.measuredHeight
        )

        tsTitle.layout(
            getDp(464),
            ndTitle.top + ((ndTitle.measuredHeight - tsTitle.measuredHeight) / 2),
            getDp(464) + tsTitle.measuredWidth,
            ndTitle.top + ((ndTitle.measuredHeight - tsTitle.measuredHeight) / 2) + tsTitle.measuredHeight
        )

        ts.layout(
            tsTitle.right,
            tsTitle.top + ((tsTitle.measuredHeight - ts.measuredHeight) / 2),
            tsTitle.right + ts.measuredWidth,
            tsTitle.top + ((tsTitle.measuredHeight - ts.measuredHeight) / 2) + ts.measuredHeight
        )

        // Centers within the strip between the divider's bottom and the fixed height. For example,
        // line.bottom 164, height 250 and title 34 give 164 + (250-164-34)/2 = 190.
        knowledgeTitle.layout(
            getDp(40),
            line.bottom + ((measuredHeight - line.bottom - knowledgeTitle.measuredHeight) / 2),
            getDp(40) + knowledgeTitle.measuredWidth,
            line.bottom + ((measuredHeight - line.bottom - knowledgeTitle.measuredHeight) / 2) + knowledgeTitle.measuredHeight
        )

        // Right-aligned a getDp(32) margin in from the measured width, with the same vertical
        // centering as knowledgeTitle.
        knowledgeAllSelected.layout(
            measuredWidth - getDp(32) - knowledgeAllSelected.measuredWidth,
            line.bottom + ((measuredHeight - line.bottom - knowledgeAllSelected.measuredHeight) / 2),
            measuredWidth - getDp(32),
            line.bottom + ((measuredHeight - line.bottom - knowledgeAllSelected.measuredHeight) / 2) + knowledgeAllSelected.measuredHeight
        )
    }
}
