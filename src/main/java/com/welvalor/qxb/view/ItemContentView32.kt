/*
 * Draws a white list row with a title line and, below it, either a block of content text or up to
 * three stacked pictures, and a 12.dp grey divider at the bottom. All children are created lazily
 * but forced into existence by the init block, so they always exist once the view is built.
 * onMeasure sets child layout params from the row width and measures the children. It then sums
 * only the children in the visible branch to get the row height. onLayout places those same
 * children with the same gaps, so both methods must be changed together.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * Children are attached in init, and onMeasure and onLayout read every one of them, including the
 * gone ones.
 */
class ItemContentView32
constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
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
    val progress by lazy {
        MyProgressView(context).apply {
            progress = 0
        }
    }
    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF999999.toInt())
        }
    }
    val picture by lazy {
        MyImageView6(context)
    }
    // picture2 and picture3 start gone; callers make them visible, and only then do they get a
    // width, add to the height and get laid out.
    val picture2 by lazy {
        MyImageView6(context).apply {
            visibility = View.GONE
        }
    }
    val picture3 by lazy {
        MyImageView6(context).apply {
            visibility = View.GONE
        }
    }
    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    // The order of addView sets drawing order; later children, such as the divider, draw on top of
    // earlier ones.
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
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The content text and the first picture get a 46.dp inset on each side, while the extra
        // pictures get 40.dp, matching their left edges in onLayout.
        line.setLayoutParams(widthSize, 12.dp)
        content.setLayoutParams(widthSize - 46.dp - 46.dp, LayoutParams.WRAP_CONTENT)
        picture.setLayoutParams(widthSize - 46.dp - 46.dp, LayoutParams.WRAP_CONTENT)
        if (picture2.visibility == View.VISIBLE) {
            picture2.setLayoutParams(widthSize - 40.dp - 40.dp, LayoutParams.WRAP_CONTENT)
        }
        if (picture3.visibility == View.VISIBLE) {
            picture3.setLayoutParams(widthSize - 40.dp - 40.dp, LayoutParams.WRAP_CONTENT)
        }
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Content visibility picks the branch: when content is shown, the pictures are measured
        // but never counted in the height. For example, at a dp scale of 1, a title of 40 and
        // content of 100 give 18+40+18+100+30 = 206.
        if (content.visibility == View.VISIBLE) {
            setMeasuredDimension(
                widthSize,
                18.dp + title.measuredHeight + 18.dp + content.measuredHeight + 30.dp
            )
        } else {
            // Each visible extra picture adds a 10.dp gap plus its own height; the 30.dp bottom
            // margin also holds the 12.dp divider.
            var height =
                18.dp + title.measuredHeight + 18.dp + picture.measuredHeight + 30.dp
            if (picture2.visibility == View.VISIBLE) {
                height += 10.dp + picture2.measuredHeight
            }
            if (picture3.visibility == View.VISIBLE) {
                height += 10.dp + picture3.measuredHeight
            }
            setMeasuredDimension(
                widthSize, height
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var bottom = 0

        // The title is laid out first because des, progress and state take their top from
        // title.top.
        top = 18.dp
        bottom = top + title.measuredHeight
        title.layout(46.dp, top, 46.dp + title.measuredWidth, bottom)

        // Centres des vertically on the title: a title of 40 and des of 30 give an offset of 5.
        // The fixed 362.dp left edge does not depend on the row width.
        top = title.top + (title.measuredHeight - des.measuredHeight) / 2
        bottom = top + des.measuredHeight
        des.layout(362.dp, top, 362.dp + des.measuredWidth, bottom)

        top = title.top + (title.measuredHeight - progress.measuredHeight) / 2
        bottom = top + progress.measuredHeight
        // progress sits 58.dp from the right edge and must be laid out before state, which reads
        // progress.left.
        progress.layout(
            measuredWidth - 58.dp - progress.measuredWidth,
            top,
            measuredWidth - 58.dp,
            bottom
        )

        top = title.top + (title.measuredHeight - state.measuredHeight) / 2
        bottom = top + state.measuredHeight
        state.layout(
            progress.left - 10.dp - state.measuredWidth,
            top,
            progress.left - 10.dp,
            bottom
        )

        // The same visibility test as in onMeasure picks content or pictures, so the laid-out
        // children match the measured height.
        if (content.visibility == View.VISIBLE) {
            top = title.bottom + 18.dp
            bottom = top + content.measuredHeight
            content.layout(46.dp, top, 46.dp + content.measuredWidth, bottom)
        } else {
            top = title.bottom + 18.dp
            bottom = top + picture.measuredHeight
            picture.layout(
                (measuredWidth - picture.measuredWidth) / 2,
                top,
                (measuredWidth - picture.measuredWidth) / 2 + picture.measuredWidth,
                bottom
            )
            if (picture2.visibility == View.VISIBLE) {
                top = picture.bottom + 10.dp
                bottom = top + picture2.measuredHeight
                picture2.layout(40.dp, top, 40.dp + picture2.measuredWidth, bottom)
            }
            if (picture3.visibility == View.VISIBLE) {
                // The top comes from the last bottom, so picture3 follows picture2 when it is
                // visible, or directly follows picture otherwise.
                top = bottom + 10.dp
                bottom = top + picture3.measuredHeight
                picture3.layout(40.dp, top, 40.dp + picture3.measuredWidth, bottom)
            }
        }
        // The divider is pinned to the bottom of the measured height, not placed after the last
        // child.
        bottom = measuredHeight
        top = bottom - line.measuredHeight
        line.layout(0, top, line.measuredWidth, bottom)
    }
}
