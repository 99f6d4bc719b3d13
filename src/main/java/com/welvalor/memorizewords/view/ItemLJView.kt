/*
 * Builds a white card with a bold title label, a short colored bar under the title, and a vertical
 * container for views that callers add. The three children are created lazily and attached in
 * init, so onMeasure and onLayout can read them directly. onMeasure sets each child's layout
 * params, measures the children, then adds fixed gaps and child heights to get its own height.
 * onLayout reuses the same gap values to place the title, the container below it, and the bar over
 * the title's bottom edge. The nested ChildView stacks two text views in the same way.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemLJView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**例句标题*/
    val explainTitle: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xFF333333.toInt())
            paint.isFakeBoldText = true
            text = "例句"
        }
    }
    /**
     * Callers add views here. It gets full width and its own wrapped height on each measure pass,
     * so its measured height drives this view's height.
     */
    val content: LinearLayoutCompat by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
        }
    }

    /**
     * The bar has no content, so its size comes only from the params set in onMeasure (getDp(68)
     * by getDp(10)). onLayout positions it relative to the title.
     */
    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFBDD9FFL.toInt())
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFFL.toInt())
        // Added before the title, so it is drawn first and the title text paints over it where
        // they overlap.
        addView(line)
        addView(explainTitle)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Layout params are set before measureChildren because that call builds each child's
        // measure spec from them. Setting them here reapplies the same sizes on every pass.
        content.setLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        line.setLayoutParams(getDp(68), getDp(10))

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        val paddingTop = getDp(40)
        val marginTop = getDp(24)
        val paddingBottom = getDp(52)

        // The height ignores heightMeasureSpec and is a plain sum: top gap + title + middle gap +
        // content + bottom gap. For example, a 40 px title, 300 px content and gaps of 40, 24 and
        // 52 px give 456 px.
        var totalHeight = 0
        totalHeight += paddingTop
        totalHeight += explainTitle.measuredHeight
        totalHeight += marginTop
        totalHeight += content.measuredHeight
        totalHeight += paddingBottom
        setMeasuredDimension(
            View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            totalHeight
        )
    }

    /**
     * These gap values must match the ones in onMeasure, or the content would be placed outside
     * the measured height.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val paddingTop = getDp(40)
        val marginTop = getDp(24)

        var childTop1 = 0
        var childBottom1 = 0
        var childLeft1 = 0
        var childRight1 = 0

        childTop1 = paddingTop
        childBottom1 = childTop1 + explainTitle.measuredHeight
        childLeft1 = getDp(50)
        childRight1 = childLeft1 + explainTitle.measuredWidth
        explainTitle.layout(
            childLeft1,
            childTop1,
            childRight1,
            childBottom1
        )

        childTop1 = childBottom1 + marginTop
        childBottom1 = childTop1 + content.measuredHeight
        // The container starts at the left edge with its measured width, so it spans the card
        // rather than following the title's getDp(50) inset.
        childLeft1 = 0
        childRight1 = childLeft1 + content.measuredWidth
        content.layout(
            childLeft1,
            childTop1,
            childRight1,
            childBottom1
        )

        // The bar shares the title's bottom edge and is centered on it. A 120 px title at left 50
        // and a 68 px bar give left = 50 + (120 - 68) / 2 = 76. This step reads the title's final
        // bounds, so it must run after explainTitle.layout.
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
     * A row that stacks a name label above an explanation label. Both labels have a fixed width of
     * getDp(620) and are inset getDp(46) from the left.
     */
    class ChildView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
        /**名字*/
        val name: AppCompatTextView by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
                setTextColor(0xFF333333.toInt())
            }
        }

        /**解释*/
        val explain: AppCompatTextView by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
                setTextColor(0xFF666666.toInt())
            }
        }

        init {
            setBackgroundColor(0xFFFFFFFFL.toInt())
            addView(name)
            addView(explain)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            name.setLayoutParams(getDp(620), LayoutParams.WRAP_CONTENT)
            explain.setLayoutParams(getDp(620), LayoutParams.WRAP_CONTENT)

            measureChildren(widthMeasureSpec, heightMeasureSpec)

            val paddingTop = getDp(20)
            val marginTop = getDp(10)

            // The height is top gap + name + gap + explanation, with no bottom gap, so the space
            // between stacked rows comes only from each row's top gap.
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

        /**
         * Uses the same gaps as onMeasure, so the explanation's bottom lands exactly on the
         * measured height.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            val paddingTop = getDp(20)
            val marginTop = getDp(10)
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
