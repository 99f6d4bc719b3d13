/*
 * Lays out a white list item with a header row above a body that is either a text block or up to
 * three stacked pictures, plus a grey divider strip along the bottom. onMeasure takes the width
 * from the parent's spec and sets each child's layout params from it. It then measures the
 * children and sums the height of the title and whichever body is shown. onLayout places every
 * child from those measured sizes. Both passes branch on the visibility of content, picture2 and
 * picture3, so the summed height matches the positions used. The children are public fields for
 * callers to fill with text, progress and images.
 */
package com.welvalor.wrongbook.recommend.ai.look.correcting.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.view.ProgressView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * Item显示视图
 */
class ItemContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Every lazy child is created in init by addView, so the order of the addView calls is also
     * the drawing order.
     */
    val title by lazy { AppCompatTextView(context).apply {
        // The size unit is pixels, so the dp-converted value is used as given and not scaled again
        // as sp.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
        setTextColor(0xFF296CD6.toInt())
    } }
    val des by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
        setTextColor(0xFF999999.toInt())
    } }
    val state by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
        setTextColor(0xFF296CD6.toInt())
    } }
    val progress by lazy { ProgressView(context).apply { setProgress(0) } }
    val content by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
        setTextColor(0xFF999999.toInt())
    } }
    /**
     * picture starts visible; picture2 and picture3 start GONE and take part in measure and layout
     * only once set to VISIBLE.
     */
    val picture by lazy { ImageView(context) }
    val picture2 by lazy { ImageView(context).apply { visibility = View.GONE } }
    val picture3 by lazy { ImageView(context).apply { visibility = View.GONE } }
    private val line by lazy { View(context).apply { setBackgroundColor(0xFFF3F3F3.toInt()) } }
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

    /**
     * getDefaultSize gives the spec's size for EXACTLY or AT_MOST and suggestedMinimumWidth for
     * UNSPECIFIED.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val itemWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        line.setLayoutParams(itemWidth, 12.dp)
        // Layout params are set on every pass before measureChildren, which builds each child's
        // spec from them; for a 700dp width, content and picture get 608dp and picture2 and
        // picture3 get 620dp.
        content.setLayoutParams(itemWidth - 46.dp - 46.dp, LayoutParams.WRAP_CONTENT)
        picture.setLayoutParams(itemWidth - 46.dp - 46.dp, LayoutParams.WRAP_CONTENT)
        if (picture2.visibility == View.VISIBLE) {
            picture2.setLayoutParams(itemWidth - 40.dp - 40.dp, LayoutParams.WRAP_CONTENT)
        }
        if (picture3.visibility == View.VISIBLE) {
            picture3.setLayoutParams(itemWidth - 40.dp - 40.dp, LayoutParams.WRAP_CONTENT)
        }
        // measureChildren skips GONE children, so their old measured sizes are not used below.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        if (content.visibility == View.VISIBLE) {
            // With content visible the pictures are ignored even if visible: 18dp + title + 18dp +
            // content + 30dp.
            setMeasuredDimension(itemWidth, 18.dp + title.measuredHeight + 18.dp + content.measuredHeight + 30.dp)
        } else {
            // For example, a 40dp title and a 300dp picture give 406dp, and a visible 200dp
            // picture2 adds 210dp for 616dp.
            var itemHeight = 18.dp + title.measuredHeight + 18.dp + picture.measuredHeight + 30.dp
            if (picture2.visibility == View.VISIBLE) {
                itemHeight += (10.dp + picture2.measuredHeight)
            }
            if (picture3.visibility == View.VISIBLE) {
                itemHeight += (10.dp + picture3.measuredHeight)
            }
            setMeasuredDimension(itemWidth, itemHeight)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Header row: title sits at 46dp from the left and 18dp from the top.
        var l = 46.dp
        var t = 18.dp
        var r = l + title.measuredWidth
        var b = t + title.measuredHeight
        title.layout(l, t, r, b)
        l = 362.dp
        // des is vertically centred on title at a fixed 362dp from the left, whatever the item
        // width.
        t = title.top + (title.measuredHeight - des.measuredHeight) / 2
        b = t + des.measuredHeight
        r = l + des.measuredWidth
        des.layout(l, t, r, b)
        // Here b holds the top and t the bottom; progress is centred on title with its right edge
        // 58dp in from the item's right.
        b = title.top + (title.measuredHeight - progress.measuredHeight) / 2
        t = b + progress.measuredHeight
        r = measuredWidth - 58.dp
        l = r - progress.measuredWidth
        progress.layout(l, b, r, t)
        b = title.top + (title.measuredHeight - state.measuredHeight) / 2
        t = b + state.measuredHeight
        // state ends 10dp left of progress, so progress must be laid out first for its left to be
        // current.
        r = progress.left - 10.dp
        l = r - state.measuredWidth
        state.layout(l, b, r, t)
        if (content.visibility == View.VISIBLE) {
            t = title.bottom + 18.dp
            b = t + content.measuredHeight
            l = 46.dp
            r = l + content.measuredWidth
            this.content.layout(l, t, r, b)
        } else {
            t = title.bottom + 18.dp
            b = t + picture.measuredHeight
            // picture is centred horizontally; picture2 and picture3 start at 40dp, which also
            // centres them given their width minus 80dp.
            l = (measuredWidth - picture.measuredWidth) / 2
            r = l + picture.measuredWidth
            picture.layout(l, t, r, b)
            if (picture2.visibility == View.VISIBLE) {
                t = picture.bottom + 10.dp
                b = t + picture2.measuredHeight
                l = 40.dp
                r = l + picture2.measuredWidth
                picture2.layout(l, t, r, b)
            }
            if (picture3.visibility == View.VISIBLE) {
                // picture3 is stacked under picture2's bottom edge.
                t = picture2.bottom + 10.dp
                b = t + picture3.measuredHeight
                l = 40.dp
                r = l + picture3.measuredWidth
                picture3.layout(l, t, r, b)
            }
        }
        // The divider fills the last 12dp of the measured height, inside the 30dp bottom margin
        // counted in onMeasure.
        t = measuredHeight - line.measuredHeight
        b = measuredHeight
        l = 0
        r = l + line.measuredWidth
        line.layout(l, t, r, b)
    }
}
