/*
 * A list-item card that stacks a title row over either a text body or up to three pictures, with a
 * 12.dp divider strip at the bottom edge. All children are created lazily and added once in init.
 * onMeasure fixes the widths of the line, the body and the pictures, measures every child, then
 * sums the vertical gaps into the card height. onLayout relies on those measured sizes: the title
 * anchors the row, and des, state and progress are centred on it. The visibility of content and of
 * picture2/picture3 decides which branch both passes take, so callers toggle visibility before the
 * next layout.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView25 constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Divider strip that onLayout pins to the bottom edge at full width.
     */
    private val line by lazy {
        View(context).apply { setBackgroundColor(0xFFF3F3F3.toInt()) }
    }
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF296CD6.toInt())
        }
    }
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF999999.toInt())
        }
    }
    val state by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF296CD6.toInt())
        }
    }
    /**
     * Starts at 0 and is placed at the right end of the title row.
     */
    val progress by lazy { MyProgressView(context).apply { progress = 0 } }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF999999.toInt())
        }
    }

    val picture by lazy {
        MyImageView4(context)
    }
    val picture2 by lazy {
        // Hidden by default; onMeasure and onLayout include it in the card only once a caller
        // makes it VISIBLE.
        MyImageView4(context).apply { visibility = View.GONE }
    }
    val picture3 by lazy {
        MyImageView4(context).apply { visibility = View.GONE }
    }

    /**
     * The order of addView sets drawing order, so the divider is drawn last, over anything it
     * overlaps.
     */
    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(title)
        addView(des)
        addView(progress)
        addView(state)
        addView(content)
        addView(picture)
        addView(picture2)
        addView(picture3)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // These sizes are set before measureChildren, which measures each child against its layout
        // params, so they must be assigned first.
        line.setLayoutParams(width = width, height = 12.dp)
        // Body and first picture are inset by 46.dp on each side, while picture2 and picture3 are
        // inset by 40.dp.
        content.setLayoutParams(width = width - 46.dp - 46.dp, height = WRAP_CONTENT)
        picture.setLayoutParams(width = width - 46.dp - 46.dp, height = WRAP_CONTENT)
        if (picture2.visibility == View.VISIBLE) {
            picture2.setLayoutParams(width = width - 40.dp - 40.dp, height = WRAP_CONTENT)
        }
        if (picture3.visibility == View.VISIBLE) {
            picture3.setLayoutParams(width = width - 40.dp - 40.dp, height = WRAP_CONTENT)
        }

        // measureChildren skips GONE children, which is why the heights below are read only for
        // visible pictures.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // With the body visible the height is 18.dp + title + 18.dp + content + 30.dp, and the
        // 12.dp divider sits inside the final 30.dp gap.
        if (content.visibility == View.VISIBLE) {
            setMeasuredDimension(width, 18.dp + title.measuredHeight + 18.dp + content.measuredHeight + 30.dp)
        } else {
            var height =
                18.dp + title.measuredHeight + 18.dp + picture.measuredHeight + 30.dp
            // Each extra visible picture adds a 10.dp gap plus its own height below the first
            // picture.
            if (picture2.visibility == View.VISIBLE) {
                height = height + 10.dp + picture2.measuredHeight
            }
            if (picture3.visibility == View.VISIBLE) {
                height = height + 10.dp + picture3.measuredHeight
            }
            setMeasuredDimension(width, height)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 18.dp
        var left = 46.dp
        title.layout(left, top, left + title.measuredWidth, top + title.measuredHeight)

        // Centres des vertically on the title: with a 40px title and a 30px des, des starts 5px
        // below title.top.
        top = title.top + (title.measuredHeight - des.measuredHeight) / 2
        left = 362.dp
        des.layout(left, top, left + des.measuredWidth, top + des.measuredHeight)

        top = title.top + (title.measuredHeight - progress.measuredHeight) / 2
        // progress is right-aligned 58.dp from the card's right edge, and state ends 10.dp left of
        // progress, so progress must be laid out first.
        var left0 = measuredWidth - 58.dp
        progress.layout(left0 - progress.measuredWidth, top, left0, top + progress.measuredHeight)

        top = title.top + (title.measuredHeight - state.measuredHeight) / 2
        left0 = progress.left - 10.dp
        state.layout(left0 - state.measuredWidth, top, left0, top + state.measuredHeight)


        //content
        if (content.visibility == View.VISIBLE) {
            top = title.bottom + 18.dp
            left = 46.dp
            content.layout(left, top, left + content.measuredWidth, top + content.measuredHeight)
        } else {
            top = title.bottom + 18.dp
            // The first picture is centred horizontally, which equals its 46.dp inset because its
            // width is width − 92.dp.
            left = (measuredWidth - picture.measuredWidth) / 2
            picture.layout(left, top, left + picture.measuredWidth, top + picture.measuredHeight)
            if (picture2.visibility == View.VISIBLE) {
                top = picture.bottom + 10.dp
                left = 40.dp
                picture2.layout(left, top, left + picture2.measuredWidth, top + picture2.measuredHeight)
            }
            if (picture3.visibility == View.VISIBLE) {
                top = picture2.bottom + 10.dp
                left = 40.dp
                picture3.layout(left, top, left + picture3.measuredWidth, top + picture3.measuredHeight)
            }
        }

        left = 0
        // The divider's bottom meets the card's bottom edge.
        top = measuredHeight - line.measuredHeight
        line.layout(left, top, left + line.measuredWidth, top + line.measuredHeight)
    }
}
