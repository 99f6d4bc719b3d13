/*
 * A fixed-height form panel for setting up a practice paper. It creates its label and value text
 * views lazily, adds all of them in init, and places them by hand in three bands separated by two
 * divider views. onMeasure fixes the size of the dividers, ts and the two mode buttons, measures
 * every child, and pins its own height at getDp(412). onLayout places each divider first and then
 * reads that divider's laid-out top and bottom to center the rows of its band, so the order of the
 * layout calls matters. Every view except kmhnjTitle is a public property, so code outside can
 * change its text or state.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.setPadding
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

/**
 * Positions come only from the arithmetic in onLayout, as offsets from this view's top-left
 * corner. Children take only their width and height from their layout params.
 */
class ItemSelectView9(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    // 年级科目title
    private val kmhnjTitle: AppCompatTextView by lazy {
        // Each lazy view is built on first access, which happens in init when it is added. Every
        // text size in this class is set in pixels, using the value returned by getDp.
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(-0x99999a)
            text = "科目和年级"
        }
    }

    // 年级科目
    val kmhnj: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(-0x1000000)
            setPadding(getDp(10))
            // If the drawable cannot be loaded, the view gets no trailing icon and no drawable
            // padding. Bounds must be set first because setCompoundDrawables draws with the
            // drawable's existing bounds, unlike the WithIntrinsicBounds variant.
            val unwrapDrawable = ResourcesCompat.getDrawable(
                resources, R.drawable.ic_core_triangle_expansion_gray, null
            )
            unwrapDrawable?.let {
                compoundDrawablePadding = getDp(10)
                it.setBounds(0, 0, getDp(18), getDp(18))
                setCompoundDrawables(null, null, it, null)
            }
        }
    }

    // 难度title
    val ndTitle: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(-0x99999a)
            text = "难度:"
        }
    }

    // 难度
    val nd: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(-0x1000000)
            setPadding(getDp(10))
            paint.isFakeBoldText = true
            val unwrapDrawable = ResourcesCompat.getDrawable(
                resources, R.drawable.ic_core_triangle_expansion_gray, null
            )
            unwrapDrawable?.let {
                compoundDrawablePadding = getDp(10)
                it.setBounds(0, 0, getDp(18), getDp(18))
                setCompoundDrawables(null, null, it, null)
            }
            text = "中档"
        }
    }

    // 题数title
    val tsTitle: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(-0x99999a)
            text = "题数:"
        }
    }

    // 题数
    val ts: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(-0x1000000)
            setPadding(getDp(10))
            paint.isFakeBoldText = true
            text = "10"
        }
    }

    // 分割线
    val line: View by lazy {
        View(context).apply {
            setBackgroundColor(-0x161617)
        }
    }

    // 练习方式title
    val msTitle: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(-0x99999a)
            text = "练习模式"
        }
    }

    // 线上练习模式
    val xsms: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            gravity = Gravity.CENTER
            setTextColor(-0x1)

            // The eight radii are non-zero in the first two and last two slots, while sjms uses
            // the middle four, so the two backgrounds mirror each other. onLayout puts sjms flush
            // against the right edge of xsms, so the pair reads as one two-part control.
            background = RoundRectDrawable(
                -0xfc9f03,
                floatArrayOf(
                    getDp(10f), getDp(10f),
                    0f, 0f,
                    0f, 0f,
                    getDp(10f), getDp(10f)
                )
            )
            text = "线上模式"
        }
    }

    // 试卷练习模式
    val sjms: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            gravity = Gravity.CENTER
            setTextColor(-0x666667)
            background = RoundRectDrawable(
                -0x161617,
                floatArrayOf(
                    0f, 0f,
                    getDp(10f), getDp(10f),
                    getDp(10f), getDp(10f),
                    0f, 0f
                )
            )
            text = "试卷模式"
        }
    }

    // 来源title
    val lyTitle: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(-0x99999a)
            text = "组卷数据来源"
        }
    }

    // 错题本来源
    val ctbly: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(-0x1000000)
            setPadding(getDp(10))
            paint.isFakeBoldText = true

            // This is a selector drawable, so its look follows the text view's drawable state. It
            // sits at the start, with bounds of getDp(32) on each side.
            val unwrapDrawable = ResourcesCompat.getDrawable(
                resources, R.drawable.selector_yes_blue_rect, null
            )
            unwrapDrawable?.let {
                compoundDrawablePadding = getDp(10)
                it.setBounds(0, 0, getDp(32), getDp(32))
                setCompoundDrawables(it, null, null, null)
            }
            text = "错题本"
        }
    }

    // 针对学来源
    val zdxly: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(-0x1000000)
            setPadding(getDp(10))
            paint.isFakeBoldText = true
            val unwrapDrawable = ResourcesCompat.getDrawable(
                resources, R.drawable.selector_yes_blue_rect, null
            )
            unwrapDrawable?.let {
                compoundDrawablePadding = getDp(10)
                it.setBounds(0, 0, getDp(32), getDp(32))
                setCompoundDrawables(it, null, null, null)
            }
            text = "针对学"
        }
    }

    // 来源自定义
    val zdyly: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(-0x1000000)
            setPadding(getDp(10))

            paint.isFakeBoldText = true

            val unwrapDrawable = ResourcesCompat.getDrawable(
                resources, R.drawable.selector_yes_blue_rect, null
            )
            unwrapDrawable?.let {
                compoundDrawablePadding = getDp(10)
                it.setBounds(0, 0, getDp(32), getDp(32))
                setCompoundDrawables(it, null, null, null)
            }
            text = "自定义"
        }
    }

    // 分割线
    val line2: View by lazy {
        View(context).apply {
            setBackgroundColor(-0x161617)
        }
    }

    // 知识点title
    val knowledgeTitle: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(-0x1000000)
            text = "请选择知识点组卷"
        }
    }

    // 知识点全选
    val knowledgeAllSelected: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(-0xfc9f03)
            setPadding(getDp(10))
            text = "全选"
        }
    }

    /**
     * The order of these calls sets each child's index and so its drawing order. addView without
     * params gives each child ViewGroup's default wrap-content params; onMeasure later replaces
     * them for five of the views.
     */
    init {
        addView(kmhnjTitle)
        addView(kmhnj)
        addView(ndTitle)
        addView(nd)
        addView(tsTitle)
        addView(ts)

        addView(line)
        addView(msTitle)
        addView(xsms)
        addView(sjms)

        addView(lyTitle)
        addView(ctbly)
        addView(zdxly)
        addView(zdyly)

        addView(line2)
        addView(knowledgeTitle)
        addView(knowledgeAllSelected)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // These params are reassigned on every measure pass, before measureChildren, so these
        // fixed sizes replace any params set from outside. All other children keep wrap-content
        // sizes.
        line.setLayoutParams(getDp(720), getDp(2))
        ts.setLayoutParams(getDp(150), LayoutParams.WRAP_CONTENT)
        xsms.setLayoutParams(getDp(140), getDp(52))
        sjms.setLayoutParams(getDp(140), getDp(52))
        line2.setLayoutParams(getDp(720), getDp(2))

        // Each child is measured against this view's own specs. onLayout relies only on the
        // resulting measuredWidth and measuredHeight.
        measureChildren(
            widthMeasureSpec, heightMeasureSpec
        )

        // Width follows the spec, falling back to the suggested minimum when the spec is
        // UNSPECIFIED. Height ignores heightMeasureSpec and is always getDp(412); onLayout splits
        // that height among the three bands.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(412)
        )
    }

    /**
     * Child coordinates are relative to this view, so l, t, r and b go unused.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 切割线
        val lineTop = getDp(162)
        // line must be laid out before the first band is placed, because the centering below reads
        // line.top.
        val lineBottom = lineTop + line.measuredHeight
        line.layout(
            0, lineTop, 0 + line.measuredWidth, lineBottom
        )

        // This centers the first band's two rows, plus the getDp(42) gap between them, in the
        // space above line. Example: with line.top 162 px, both titles 30 px high and a 42 px gap,
        // (162 - 30 - 30 - 42) / 2 = 30. The first row then spans 30 to 60 and the second 102 to
        // 132, leaving 30 px below. Integer division drops an odd pixel, and the result goes
        // negative if the rows outgrow the space.
        var tempTop = (line.top - kmhnjTitle.measuredHeight - ndTitle.measuredHeight - getDp(42)) / 2
        kmhnjTitle.apply {
            val top = tempTop
            val bottom = tempTop + measuredHeight
            val left = getDp(40)
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        kmhnj.apply {
            // The value is centered vertically on its label. If the value is taller, the offset
            // goes negative: a 30 px label with a 50 px value gives top = kmhnjTitle.top - 10.
            val top = kmhnjTitle.top + (kmhnjTitle.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            // The value sits in a fixed column at getDp(454), whatever the label's width.
            val left = getDp(454)
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

        tempTop = kmhnjTitle.bottom + getDp(42)
        var tempStart = getDp(40)
        ndTitle.apply {
            val top = tempTop
            val bottom = tempTop + measuredHeight
            val left = tempStart
            val right = left + measuredWidth
            // Carrying the label's right edge forward makes nd start flush against it; the only
            // space between them is nd's own padding.
            tempStart = right
            layout(left, top, right, bottom)
        }
        nd.apply {
            val top = ndTitle.top + (ndTitle.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = tempStart
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

        // tsTitle shares the second row. It is centered on ndTitle rather than placed at tempTop,
        // and its column starts at getDp(464).
        val tempTop2 = ndTitle.top + (ndTitle.measuredHeight - tsTitle.measuredHeight) / 2
        var tempStart2 = getDp(464)
        tsTitle.apply {
            val top = tempTop2
            val bottom = tempTop2 + measuredHeight
            val left = tempStart2
            val right = left + measuredWidth
            tempStart2 = right
            layout(left, top, right, bottom)
        }
        ts.apply {
            val top = tsTitle.top + (tsTitle.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = tempStart2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

        // 第二段
        // 第二段切割线
        val line2Top = line.bottom + getDp(162)
        // line2 sits getDp(162) below the bottom of line. Like line, it is laid out before the
        // rows that read its top.
        val line2Bottom = line2Top + line2.measuredHeight
        line2.layout(
            0, line2Top, 0 + line2.measuredWidth, line2Bottom
        )

        // This repeats the first band's centering, measured from line.bottom: the space between
        // the two dividers, minus both row heights and the getDp(42) gap, is halved and added to
        // line.bottom.
        tempTop = line.bottom +
                (line2.top - line.bottom - msTitle.measuredHeight - lyTitle.measuredHeight - getDp(42)) / 2
        msTitle.apply {
            val top = tempTop
            val bottom = tempTop + measuredHeight
            val left = getDp(40)
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        xsms.apply {
            val top = msTitle.top + (msTitle.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            // The mode buttons start getDp(66) past the label. sjms then starts exactly at
            // xsms.right, with no gap.
            val left = msTitle.right + getDp(66)
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        sjms.apply {
            val top = msTitle.top + (msTitle.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = xsms.right
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

        tempTop = msTitle.bottom + getDp(42)
        tempStart = getDp(40)
        lyTitle.apply {
            val top = tempTop
            val bottom = tempTop + measuredHeight
            val left = tempStart
            val right = left + measuredWidth
            tempStart = right
            layout(left, top, right, bottom)
        }
        ctbly.apply {
            val top = lyTitle.top + (lyTitle.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            // The source options chain left to right through tempStart. The first starts getDp(18)
            // after the label; each later one starts getDp(24) after the previous option's right
            // edge.
            val left = tempStart + getDp(18)
            val right = left + measuredWidth
            tempStart = right
            layout(left, top, right, bottom)
        }
        zdxly.apply {
            val top = lyTitle.top + (lyTitle.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = tempStart + getDp(24)
            val right = left + measuredWidth
            tempStart = right
            layout(left, top, right, bottom)
        }
        zdyly.apply {
            val top = lyTitle.top + (lyTitle.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = tempStart + getDp(24)
            val right = left + measuredWidth
            tempStart = right
            layout(left, top, right, bottom)
        }

        // 第三段
        tempTop = line2.bottom + (measuredHeight - line2.bottom - knowledgeTitle.measuredHeight) / 2
        // The tempTop above is computed outside any apply block, so its measuredHeight is this
        // view's own. knowledgeTitle is centered between line2.bottom and the bottom of this view,
        // so the last band takes whatever height is left under line2.
        knowledgeTitle.apply {
            val top = tempTop
            val bottom = tempTop + measuredHeight
            val left = getDp(40)
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        knowledgeAllSelected.apply {
            // Inside apply, measuredHeight and measuredWidth resolve to the child, so this view's
            // values need the this@ItemSelectView9 qualifier. The button is centered in the same
            // band on its own height and right-aligned getDp(32) in from this view's measured
            // width.
            val top = line2.bottom + (this@ItemSelectView9.measuredHeight - line2.bottom - measuredHeight) / 2
            val bottom = top + measuredHeight
            val right = this@ItemSelectView9.measuredWidth - getDp(32)
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }

    }
}
