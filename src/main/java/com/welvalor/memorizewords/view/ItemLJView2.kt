/*
 * Draws the same three-part card as ItemLJView, but centered and tighter, and it sets no
 * background of its own. The title is not bold, sits at the very top and is centered horizontally.
 * The container is centered below it after a getDp(4) gap, and the colored bar again overlaps the
 * title's bottom edge. onMeasure sets child params, measures the children and sums title, gap,
 * container and a getDp(52) bottom gap; onLayout reuses these values after measuring. The nested
 * ChildView has the same geometry as ItemLJView.ChildView but centers the text inside each label.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemLJView2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**例句标题*/
    val explainTitle: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xFF333333.toInt())
            text = "例句"
        }
    }
    /**
     * A full-width, wrap-height container for views that callers add. Its measured height feeds
     * directly into this view's height.
     */
    val content: LinearLayoutCompat by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
        }
    }

    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFBDD9FFL.toInt())
        }
    }

    /**
     * Attaching the views here runs each lazy initializer, so all three exist before the first
     * measure. The bar is added first, so it is drawn beneath the title.
     */
    init {
        addView(line)
        addView(explainTitle)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        content.setLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Set before measureChildren, which derives each child's measure spec from these params.
        line.setLayoutParams(getDp(68), getDp(10))

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        val paddingTop = 0
        val marginTop = getDp(4)
        val paddingBottom = getDp(52)

        // With paddingTop at 0, the height is title + getDp(4) + content + getDp(52). For example,
        // a 40 px title, 4 px gap, 300 px content and 52 px bottom give 396 px. The height spec is
        // not consulted.
        var totalHeight = 0
        totalHeight += explainTitle.measuredHeight
        totalHeight += paddingTop
        totalHeight += marginTop
        totalHeight += content.measuredHeight
        totalHeight += paddingBottom
        setMeasuredDimension(
            View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            totalHeight
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val paddingTop = 0
        val marginTop = getDp(4)

        var childTop1 = 0
        var childBottom1 = 0
        var childLeft1 = 0
        var childRight1 = 0

        childTop1 = paddingTop
        childBottom1 = childTop1 + explainTitle.measuredHeight
        // Centers the title horizontally. In a 720 px wide view, a 60 px title starts at (720 -
        // 60) / 2 = 330. When the difference is odd, integer division rounds down.
        childLeft1 = (measuredWidth - explainTitle.measuredWidth) / 2
        childRight1 = childLeft1 + explainTitle.measuredWidth
        explainTitle.layout(
            childLeft1,
            childTop1,
            childRight1,
            childBottom1
        )

        childTop1 = childBottom1 + marginTop
        childBottom1 = childTop1 + content.measuredHeight
        // MATCH_PARENT under an exact width spec makes the container as wide as the available
        // width, which gives an offset of 0. A narrower measurement is centered instead.
        childLeft1 = (measuredWidth - content.measuredWidth) / 2
        childRight1 = childLeft1 + content.measuredWidth
        content.layout(
            childLeft1,
            childTop1,
            childRight1,
            childBottom1
        )

        // The bar's bottom aligns with the title's bottom, and the bar is centered on the title's
        // final left position. This step therefore depends on explainTitle.layout having run
        // above.
        childBottom1 = explainTitle.bottom
        childTop1 = childBottom1 - line.measuredHeight

        childLeft1 = explainTitle.left + (explainTitle.measuredWidth - line.measuredWidth) / 2
        childRight1 = childLeft1 + line.measuredWidth
        line.layout(
            childLeft1,
            childTop1,
            childRight1,
            childBottom1
        )
    }

    /**
     * Two stacked labels of fixed getDp(620) width, inset getDp(46) from the left. Gravity.CENTER
     * centers each label's text within that width; it does not center the labels within the row.
     */
    class ChildView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
        /**名字*/
        val name: AppCompatTextView by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
                setTextColor(0xFF333333.toInt())
                gravity = Gravity.CENTER
            }
        }

        /**解释*/
        val explain: AppCompatTextView by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
                setTextColor(0xFF666666.toInt())
                gravity = Gravity.CENTER
            }
        }

        init {
            addView(name)
            addView(explain)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            name.setLayoutParams(getDp(620), LayoutParams.WRAP_CONTENT)
            explain.setLayoutParams(getDp(620), LayoutParams.WRAP_CONTENT)

            measureChildren(widthMeasureSpec, heightMeasureSpec)

            val paddingTop = getDp(20)
            val marginTop = getDp(10)

            // The height is top gap + name + gap + explanation, with no bottom gap. onLayout must
            // use the same gaps so the explanation ends exactly at the measured height.
            var totalHeight = 0
            totalHeight += paddingTop
            totalHeight += name.measuredHeight
            totalHeight += marginTop
            totalHeight += explain.measuredHeight
            setMeasuredDimension(
                View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
                totalHeight
            )
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            val paddingTop = getDp(20)
            val marginTop = getDp(10)
            // Both labels use the same left inset, so their text areas line up vertically.
            val paddingLeft = getDp(46)

            var childTop1 = 0
            var childBottom1 = 0
            var childLeft1 = 0
            var childRight1 = 0

            childTop1 = paddingTop
            childBottom1 = childTop1 + name.measuredHeight
            childLeft1 = paddingLeft
            childRight1 = childLeft1 + name.measuredWidth
            name.layout(
                childLeft1,
                childTop1,
                childRight1,
                childBottom1
            )

            childTop1 = childBottom1 + marginTop
            childBottom1 = childTop1 + explain.measuredHeight
            childLeft1 = paddingLeft
            childRight1 = childLeft1 + explain.measuredWidth
            explain.layout(
                childLeft1,
                childTop1,
                childRight1,
                childBottom1
            )
        }
    }
}
