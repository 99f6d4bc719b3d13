/*
 * Lays out a white card with a header row and a body that shows either a text block or up to three
 * stacked pictures. In the header, the title sits on the left, des sits at a fixed x, and state
 * and progress are right-aligned, all centred vertically on the title. onMeasure sets child widths
 * from the card width, measures the children and sums a height. onLayout then places the children
 * from those measured sizes. Both methods branch on the same visibility flags, so content,
 * picture2 and picture3 must keep the same visibility between the two passes.
 */
package com.welvalor.wrongbook.recommend.ai.look.detail.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.view.ProgressView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val title by lazy {
        AppCompatTextView(context).apply {
            // The text size is given in pixels, so getDp's result is used as is and not scaled
            // again as sp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.parseColor("#296CD6"))
        }
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(Color.parseColor("#999999"))
        }
    }

    val state by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(Color.parseColor("#296CD6"))
        }
    }

    /**
     * The progress view starts at 0.
     */
    val progress by lazy {
        ProgressView(context).apply {
            setProgress(0)
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(Color.parseColor("#999999"))
        }
    }

    val picture by lazy {
        ImageView(context)
    }

    /**
     * picture2 and picture3 start GONE. They only get a width and add height once a caller makes
     * them VISIBLE.
     */
    val picture2 by lazy {
        ImageView(context).apply {
            visibility = GONE
        }
    }

    val picture3 by lazy {
        ImageView(context).apply {
            visibility = GONE
        }
    }

    /**
     * Adding the children here creates every lazy view along with the group. The order of addView
     * only sets drawing order; onLayout sets the positions.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(title)
        addView(des)
        addView(progress)
        addView(state)
        addView(content)
        addView(picture)
        addView(picture2)
        addView(picture3)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = getDefaultSize(
            suggestedMinimumWidth,
            widthMeasureSpec
        )
        // content and picture lose 46dp on each side, matching the 46dp left offset in onLayout.
        // For example, if the width is 1080 px and getDp(46) is 92 px, each child is 896 px wide.
        setLayoutParams(
            content,
            size - getDp(46) - getDp(46),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setLayoutParams(
            picture,
            size - getDp(46) - getDp(46),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The width params of the extra pictures are only updated while they are visible. They use
        // 40dp margins, matching their left edge in onLayout.
        if (picture2.visibility == VISIBLE) {
            setLayoutParams(
                picture2,
                size - getDp(40) - getDp(40),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        if (picture3.visibility == VISIBLE) {
            setLayoutParams(
                picture3,
                size - getDp(40) - getDp(40),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Each child is measured against its layout params, so the fixed pixel widths set above
        // become exact widths. GONE children are skipped.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Only the title's height counts toward the header row. des, state and progress are
        // centred on it. For example, with a 40 px title and 200 px of content, the height is 40 +
        // 18dp + 200 + 18dp + 30dp.
        if (content.visibility == VISIBLE) {
            setMeasuredDimension(
                size,
                getDp(18) + title.measuredHeight + getDp(18) + content.measuredHeight + getDp(30)
            )
        } else {
            var height = getDp(18) + title.measuredHeight + getDp(18) + picture.measuredHeight + getDp(30)
            // Each visible extra picture adds a 10dp gap plus its own height.
            if (picture2.visibility == VISIBLE) {
                height += getDp(10) + picture2.measuredHeight
            }
            if (picture3.visibility == VISIBLE) {
                height += getDp(10) + picture3.measuredHeight
            }
            setMeasuredDimension(size, height)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = getDp(18)
        val bottom = top + title.measuredHeight
        val left = getDp(46)
        val right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        // des is centred on the title: a 40 px title and a 30 px des put des 5 px below the
        // title's top.
        val des_top = title.top + (title.measuredHeight - des.measuredHeight) / 2
        val des_bottom = des_top + des.measuredHeight
        val des_left = getDp(362)
        val des_right = des_left + des.measuredWidth
        des.layout(des_left, des_top, des_right, des_bottom)

        // pbottom is passed as the top edge and ptop as the bottom edge. The progress view's right
        // edge ends 58dp inside the card.
        val pbottom = title.top + (title.measuredHeight - progress.measuredHeight) / 2
        val ptop = pbottom + progress.measuredHeight
        val pright = measuredWidth - getDp(58)
        val pleft = pright - progress.measuredWidth
        progress.layout(pleft, pbottom, pright, ptop)

        val sbottom = title.top + (title.measuredHeight - state.measuredHeight) / 2
        val stop = sbottom + state.measuredHeight
        // state hangs 10dp left of progress, so progress must be laid out before this line reads
        // its left edge.
        val sright = progress.left - getDp(10)
        val sleft = sright - state.measuredWidth
        state.layout(sleft, sbottom, sright, stop)

        // This branch has to match the one in onMeasure, or children are placed outside the
        // measured height.
        if (content.visibility == VISIBLE) {
            val top1 = title.bottom + getDp(18)
            val bottom1 = top1 + content.measuredHeight
            val left1 = getDp(46)
            val right1 = left1 + content.measuredWidth
            content.layout(left1, top1, right1, bottom1)
        } else {
            val top2 = title.bottom + getDp(18)
            val bottom2 = top2 + picture.measuredHeight
            // picture is centred horizontally. With its width set to the card width minus 92dp,
            // this leaves 46dp on each side.
            val left2 = (measuredWidth - picture.measuredWidth) / 2
            val right2 = left2 + picture.measuredWidth
            picture.layout(left2, top2, right2, bottom2)

            if (picture2.visibility == VISIBLE) {
                val top3 = picture.bottom + getDp(10)
                val bottom3 = top3 + picture2.measuredHeight
                val left3 = getDp(40)
                val right3 = left3 + picture2.measuredWidth
                picture2.layout(left3, top3, right3, bottom3)
            }

            if (picture3.visibility == VISIBLE) {
                // picture3 is stacked 10dp below picture2's bottom edge.
                val top3 = picture2.bottom + getDp(10)
                val bottom3 = top3 + picture3.measuredHeight
                val left3 = getDp(40)
                val right3 = left3 + picture3.measuredWidth
                picture3.layout(left3, top3, right3, bottom3)
            }
        }
    }
}
