/*
 * Lays out a white list-item card with a title row and, below it, either a block of text or up to
 * three stacked images, followed by a full-width footer view. Visibility of content, picture2 and
 * picture3, set from outside, decides both the measured height and the layout branch, so onMeasure
 * and onLayout must test the same flags in the same way. onMeasure first assigns widths derived
 * from the card width, then measures all children and sums a height. onLayout then places each
 * child from those measured sizes, working from the top down.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView27(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val title by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            it.setTextColor(0xff296cd6.toInt())
        }
    }
    val des by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            it.setTextColor(0xff999999.toInt())
        }
    }
    val state by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            it.setTextColor(0xff296cd6.toInt())
        }
    }
    val progress by lazy {
        MyProgressView(context).also {
            it.progress = 0
        }
    }
    val content by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            it.setTextColor(0xff999999.toInt())
        }
    }
    val picture by lazy {
        MyImageView5(context)
    }
    val picture2 by lazy {
        MyImageView5(context).also {
            it.visibility = View.GONE
        }
    }
    val picture3 by lazy {
        MyImageView5(context).also {
            it.visibility = View.GONE
        }
    }
    val dtqy by lazy {
        ItemDTQYView(context)
    }

    /**
     * Touching each lazy property here creates the child, and this add order is also the default
     * drawing order.
     */
    init {
        setBackgroundColor(0xffffffff.toInt())

        addView(title)
        addView(des)
        addView(progress)
        addView(state)
        addView(content)
        addView(picture)
        addView(picture2)
        addView(picture3)
        addView(dtqy)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // Content and the first picture get the card width minus 46.dp on each side, matching the
        // 46.dp left inset used for content in onLayout; picture2 and picture3 instead leave 40.dp
        // each side, matching their 40.dp left edge.
        content.setLayoutParams(width - 46.dp - 46.dp, LayoutParams.WRAP_CONTENT)
        picture.setLayoutParams(width - 46.dp - 46.dp, LayoutParams.WRAP_CONTENT)

        if (picture2.visibility == View.VISIBLE) {
            picture2.setLayoutParams(width - 40.dp - 40.dp, LayoutParams.WRAP_CONTENT)
        }

        if (picture3.visibility == View.VISIBLE) {
            picture3.setLayoutParams(width - 40.dp - 40.dp, LayoutParams.WRAP_CONTENT)
        }

        // measureChildren passes the card's own specs and skips GONE children, so the height sums
        // below add picture2 and picture3 only when they are VISIBLE.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        if (content.visibility == View.VISIBLE) {
            // Text branch: with title 40, content 100 and footer 60 (in dp units) this gives 18 +
            // 40 + 18 + 100 + 60 + 20 = 256. The trailing 20.dp is the gap onLayout puts above the
            // footer, so no space is left below it.
            val height = 18.dp + title.measuredHeight + 18.dp +
                    content.measuredHeight + dtqy.measuredHeight + 20.dp
            setMeasuredDimension(width, height)
        } else {
            // Image branch: each visible extra image adds a 10.dp gap plus its height, mirroring
            // the 10.dp offsets used in onLayout.
            var height = 18.dp + title.measuredHeight + 18.dp + picture.measuredHeight
            if (picture2.visibility == View.VISIBLE) {
                height += 10.dp + picture2.measuredHeight
            }
            if (picture3.visibility == View.VISIBLE) {
                height += 10.dp + picture3.measuredHeight
            }
            height += dtqy.measuredHeight + 20.dp
            setMeasuredDimension(width, height)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.apply {
            var top = 18.dp
            var bottom = top + measuredHeight
            var left = 46.dp
            var right = left + measuredWidth
            layout(left, top, right, bottom)

            // des is centred vertically on the title line at a fixed 362.dp from the left,
            // independent of the card width; with a title 40 high and des 30 high its top is 18.dp
            // + 5.
            top = title.top + (title.measuredHeight - des.measuredHeight) / 2
            bottom = top + des.measuredHeight
            left = 362.dp
            right = left + des.measuredWidth
            des.layout(left, top, right, bottom)

            // progress ends 58.dp from the right edge and state ends 10.dp left of it, both
            // centred on the title's line.
            top = title.top + (title.measuredHeight - progress.measuredHeight) / 2
            bottom = top + progress.measuredHeight
            // The explicit outer reference is needed because inside title.apply a bare
            // measuredWidth would be the title's own width.
            right = this@ItemContentView27.measuredWidth - 58.dp
            left = right - progress.measuredWidth
            progress.layout(left, top, right, bottom)

            top = title.top + (title.measuredHeight - state.measuredHeight) / 2
            bottom = top + state.measuredHeight
            right = progress.left - 10.dp
            left = right - state.measuredWidth
            state.layout(left, top, right, bottom)
        }

        if (content.visibility == View.VISIBLE) {
            val top = title.bottom + 18.dp
            val bottom = top + content.measuredHeight
            val left = 46.dp
            val right = left + content.measuredWidth
            content.layout(left, top, right, bottom)
        } else {
            var top = title.bottom + 18.dp
            var bottom = top + picture.measuredHeight
            // Centred horizontally in the card; when picture takes the width requested in
            // onMeasure, this puts its left edge at 46.dp.
            var left = (measuredWidth - picture.measuredWidth) / 2
            var right = left + picture.measuredWidth
            picture.layout(left, top, right, bottom)

            if (picture2.visibility == View.VISIBLE) {
                top = picture.bottom + 10.dp
                bottom = top + picture2.measuredHeight
                left = 40.dp
                right = left + picture2.measuredWidth
                picture2.layout(left, top, right, bottom)
            }

            if (picture3.visibility == View.VISIBLE) {
                top = picture2.bottom + 10.dp
                bottom = top + picture3.measuredHeight
                left = 40.dp
                right = left + picture3.measuredWidth
                picture3.layout(left, top, right, bottom)
            }
        }

        dtqy.apply {
            val top: Int
            if (content.visibility == View.VISIBLE) {
                top = content.bottom + 20.dp
            } else {
                // picture3 is tested first so that the lowest visible image decides where the
                // footer starts.
                top = (if (picture3.visibility == View.VISIBLE) {
                    picture3.bottom
                } else {
                    if (picture2.visibility == View.VISIBLE) {
                        picture2.bottom
                    } else {
                        picture.bottom
                    }
                }) + 20.dp
            }
            // Inside apply, measuredWidth is the footer's own, so it starts at x 0 rather than
            // being inset like the other children.
            layout(0, top, measuredWidth, top + measuredHeight)
        }
    }
}
