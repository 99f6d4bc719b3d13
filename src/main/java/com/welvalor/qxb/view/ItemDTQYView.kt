/*
 * Shows an answer-area panel whose height follows the integer size property. Setting size switches
 * which children are visible, rescales the large centered dtq label, rewrites the dtqds caption
 * and requests a new layout. onMeasure turns size into a height and gives the children fixed
 * layout params. onLayout then uses one of two arrangements: with size 0 only tjqy is centered;
 * otherwise the caption and scqy form a centered block, jxqy and zjqy sit on scqy's row near the
 * edges, and everything lies over an inset background.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemDTQYView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * Starts GONE to match the initial size of 4, because the initial value never passes through
     * the setter.
     */
    val tjqy by lazy {
        ImageView3(context).apply {
            setImageResource(R.drawable.ic_core_print_qy_setting_tjqy)
            visibility = View.GONE
        }
    }

    val scqy by lazy {
        ImageView3(context).apply {
            setImageResource(R.drawable.ic_core_print_qy_setting_scqy)
        }
    }

    val zjqy by lazy {
        ImageView3(context).apply {
            setImageResource(R.drawable.ic_core_print_qy_setting_zjqy)
        }
    }

    val jxqy by lazy {
        ImageView3(context).apply {
            setImageResource(R.drawable.ic_core_print_qy_setting_jxqy)
        }
    }

    val dtqds by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24F))
            setTextColor(0xFF296CD6.toInt())
            // Built from size's initial value of 4; after that, only the size setter rewrites this
            // text.
            text = "当前答题区域" + size + "厘米"
        }
    }

    val dtq by lazy {
        AppCompatTextView(context).apply {
            // getDp(106F) differs from what the setter gives for size 4, which is getDp(104F). It
            // lasts only until size is first assigned.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(106F))
            setTextColor(0x1A296CD6)
            text = "答题区"
        }
    }

    val backgroundView by lazy {
        View(context).apply { setBackgroundColor(0xFFD9E9FF.toInt()) }
    }

    // 0 hides the answer area and shows only the add button
    var size = 4
        set(value) {
            // A negative value is dropped entirely: the field, the visibilities and the layout all
            // stay as they were.
            if (value < 0) return
            field = value
            // dtq is not touched here, so it stays visible when size is 0. It then gets text size
            // getDp(0F) below and is not repositioned by onLayout.
            if (field == 0) {
                backgroundView.visibility = GONE
                tjqy.visibility = VISIBLE
                scqy.visibility = GONE
                jxqy.visibility = GONE
                zjqy.visibility = GONE
                dtqds.visibility = GONE
            } else {
                backgroundView.visibility = VISIBLE
                tjqy.visibility = GONE
                scqy.visibility = VISIBLE
                jxqy.visibility = VISIBLE
                zjqy.visibility = VISIBLE
                dtqds.visibility = VISIBLE
            }
            // Text size grows by 26 per unit up to 7. For example, 3 gives getDp(78F) and 7 gives
            // getDp(182F). From 8 upward it stays at getDp(208F), which is 8 × 26.
            if (field > 7) {
                dtq.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(208F))
            } else {
                dtq.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(field * 26F))
            }
            dtqds.text = "当前答题区域" + field + "厘米"
            // Needed because onMeasure derives the height from size.
            requestLayout()
        }

    /**
     * Children draw in the order they are added. So backgroundView sits behind dtq, and dtq sits
     * behind the caption and the images.
     */
    init {
        setBackgroundColor(0xFFF3F3F3.toInt())
        addView(backgroundView)
        addView(dtq)
        addView(dtqds)
        addView(tjqy)
        addView(scqy)
        addView(jxqy)
        addView(zjqy)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Size 0 gives getDp(42) plus getDp(28). Otherwise size is raised to at least 4 and
        // multiplied by 30: size 2 gives getDp(120) plus getDp(28), and size 6 gives getDp(180)
        // plus getDp(28). The width comes from the incoming spec.
        val maxHeight = (if (size == 0) getDp(42)
        else getDp((if (size < 4) 4 else size) * 30)) + getDp(28)
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), maxHeight
        )
        // The background is inset by getDp(12) on each side and loses getDp(28) in height.
        // onLayout places it getDp(14) below the top.
        backgroundView.setLayoutParams(
            measuredWidth - getDp(12) - getDp(12), measuredHeight - getDp(28)
        )
        tjqy.setLayoutParams(LayoutParams.WRAP_CONTENT, getDp(42))
        scqy.setLayoutParams(LayoutParams.WRAP_CONTENT, getDp(42))
        jxqy.setLayoutParams(LayoutParams.WRAP_CONTENT, getDp(42))
        zjqy.setLayoutParams(LayoutParams.WRAP_CONTENT, getDp(42))
        // measureChildren skips GONE children, so only the images visible for the current size are
        // re-measured.
        measureChildren(
            widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(
        changed: Boolean, l: Int, t: Int, r: Int, b: Int
    ) {
        // With size 0 only tjqy is positioned. The other children keep whatever bounds an earlier
        // layout gave them.
        if (size == 0) {
            tjqy.let {
                val top =
                    (measuredHeight - it.measuredHeight) / 2
                val bottom = top + it.measuredHeight
                val left =
                    (measuredWidth - it.measuredWidth) / 2
                val right = left + it.measuredWidth
                it.layout(left, top, right, bottom)
            }
        } else {
            scqy.let {
                // dtqds, a getDp(22) gap and scqy are centered together as one vertical block.
                // scqy's top is the block's top plus the caption's height and the gap.
                val top =
                    ((measuredHeight - dtqds.measuredHeight - scqy.measuredHeight - getDp(22)) / 2) +
                            dtqds.measuredHeight + getDp(22)
                val bottom = top + it.measuredHeight
                val left =
                    (measuredWidth - it.measuredWidth) / 2
                val right = left + it.measuredWidth
                it.layout(left, top, right, bottom)
            }

            dtqds.let {
                val top =
                    (measuredHeight - dtqds.measuredHeight - scqy.measuredHeight - getDp(22)) / 2
                val bottom = top + it.measuredHeight
                val left =
                    (measuredWidth - it.measuredWidth) / 2
                val right = left + it.measuredWidth
                it.layout(left, top, right, bottom)
            }

            // Reads scqy.top, so scqy must be laid out before jxqy and zjqy. jxqy is pinned
            // getDp(20) from the left edge and centered vertically on scqy's row.
            jxqy.let {
                val top =
                    scqy.top + ((scqy.measuredHeight - jxqy.measuredHeight) / 2)
                val bottom = top + it.measuredHeight
                val left = getDp(20)
                val right = left + it.measuredWidth
                it.layout(left, top, right, bottom)
            }
            // Mirrors jxqy: its right edge is pinned getDp(20) in from the view's right side.
            zjqy.let {
                val top =
                    scqy.top + ((scqy.measuredHeight - zjqy.measuredHeight) / 2)
                val bottom = top + it.measuredHeight
                val right = measuredWidth - getDp(20)
                val left = right - it.measuredWidth
                it.layout(left, top, right, bottom)
            }

            backgroundView.let {
                val top = getDp(14)
                val bottom = top + it.measuredHeight
                val left = getDp(12)
                val right = left + it.measuredWidth
                it.layout(left, top, right, bottom)
            }

            dtq.let {
                // Centered in the whole view, not inside the background's inset box.
                val top =
                    (measuredHeight - dtq.measuredHeight) / 2
                val bottom = top + it.measuredHeight
                val left =
                    (measuredWidth - it.measuredWidth) / 2
                val right = left + it.measuredWidth
                it.layout(left, top, right, bottom)
            }
        }
    }
}
