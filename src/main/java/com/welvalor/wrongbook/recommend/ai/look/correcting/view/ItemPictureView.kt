/*
 * Lays out a white item with a fixed title label over one to three stacked pictures and a 12dp
 * grey divider at the bottom, matching the picture branch of ItemContentView. onMeasure sets
 * layout params from the given width and measures the children. It then sums the item height from
 * the title and the visible pictures. onLayout stacks them in the same order, so the visibility of
 * picture2 and picture3 must be the same in both passes.
 */
package com.welvalor.wrongbook.recommend.ai.look.correcting.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * Item显示视图
 */
class ItemPictureView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * The title is private and its text is set here, so callers cannot change it.
     */
    private val title by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
        setTextColor(0xFF296CD6.toInt())
        setText("原图")
    } }
    /**
     * Callers fill these images; picture2 and picture3 stay GONE and unmeasured until made
     * VISIBLE.
     */
    val picture by lazy { ImageView(context) }
    val picture2 by lazy { ImageView(context).apply { visibility = View.GONE } }
    val picture3 by lazy { ImageView(context).apply { visibility = View.GONE } }
    private val line by lazy { View(context).apply { setBackgroundColor(0xFFF3F3F3.toInt()) } }
    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(title)
        addView(picture)
        addView(picture2)
        addView(picture3)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width follows the parent's spec, or suggestedMinimumWidth when the spec is
        // UNSPECIFIED.
        val itemWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        line.setLayoutParams(itemWidth, 12.dp)
        // Widths are reset on every measure pass before measureChildren reads them: 46dp side
        // margins for picture and 40dp for the extra pictures.
        picture.setLayoutParams(itemWidth - 46.dp - 46.dp, LayoutParams.WRAP_CONTENT)
        if (picture2.visibility == View.VISIBLE) {
            picture2.setLayoutParams(itemWidth - 40.dp - 40.dp, LayoutParams.WRAP_CONTENT)
        }
        if (picture3.visibility == View.VISIBLE) {
            picture3.setLayoutParams(itemWidth - 40.dp - 40.dp, LayoutParams.WRAP_CONTENT)
        }
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // For example, a 40dp title with a 300dp picture gives 406dp; visible 200dp picture2 and
        // picture3 each add 210dp, for 826dp.
        var itemHeight = 18.dp + title.measuredHeight + 18.dp + picture.measuredHeight + 30.dp
        if (picture2.visibility == View.VISIBLE) {
            itemHeight += (10.dp + picture2.measuredHeight)
        }
        if (picture3.visibility == View.VISIBLE) {
            itemHeight += (10.dp + picture3.measuredHeight)
        }
        setMeasuredDimension(itemWidth, itemHeight)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var l = 46.dp
        var t = 18.dp
        var r = l + title.measuredWidth
        var b = t + title.measuredHeight
        // title is anchored 46dp from the left and 18dp from the top; the pictures start 18dp
        // below its bottom.
        title.layout(l, t, r, b)
        t = title.bottom + 18.dp
        b = t + picture.measuredHeight
        // picture is centred using the measured width of the whole item.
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
            // picture3 is stacked under picture2's bottom edge, with the same 10dp gap used in
            // onMeasure.
            t = picture2.bottom + 10.dp
            b = t + picture3.measuredHeight
            l = 40.dp
            r = l + picture3.measuredWidth
            picture3.layout(l, t, r, b)
        }
        // The divider spans its measured width across the last 12dp of the item.
        t = measuredHeight - line.measuredHeight
        b = measuredHeight
        l = 0
        r = l + line.measuredWidth
        line.layout(l, t, r, b)
    }
}
