/*
 * Lays out a white card with a fixed title line, a horizontally centred main picture, up to two
 * optional images stacked beneath it and a bottom separator strip. onMeasure sets the picture
 * widths, measures the children and sums the height. onLayout places each child from those
 * measured sizes, so a caller that shows picture2 or picture3 depends on the next measure pass to
 * make room.
 */
package com.welvalor.wrongbook.word.correcting.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemPictureView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Only the images are exposed to callers; the title text is fixed here.
     */
    private val title by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f)); setTextColor(0xff296cd6.toInt()); text = "原图" } }
    val picture by lazy { ImageView(context) }
    val picture2 by lazy { ImageView(context).apply { visibility = View.GONE } }
    val picture3 by lazy { ImageView(context).apply { visibility = View.GONE } }
    private val line by lazy { View(context).apply { setBackgroundColor(0xfff3f3f3.toInt()) } }

    init {
        setBackgroundColor(0xffffffff.toInt())
        addView(title)
        addView(picture)
        addView(picture2)
        addView(picture3)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w: Int = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setLayoutParams(line, w, getDp(12))
        // The main picture is inset by getDp(46) per side and the optional ones by getDp(40); the
        // optional ones are resized only while visible.
        setLayoutParams(picture, w - getDp(46) - getDp(46), ViewGroup.LayoutParams.WRAP_CONTENT)
        if (picture2.visibility == View.VISIBLE) {
            setLayoutParams(picture2, w - getDp(40) - getDp(40), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (picture3.visibility == View.VISIBLE) {
            setLayoutParams(picture3, w - getDp(40) - getDp(40), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The height sums top padding, title, gap, picture and bottom padding, plus getDp(10) and
        // the height of each visible extra image; with no extras it is, for example, 24 + 40 + 24
        // + 300 + 40 = 428.
        var h = getDp(18) + title.measuredHeight + getDp(18) + picture.measuredHeight + getDp(30)
        if (picture2.visibility == View.VISIBLE) {
            h += getDp(10) + picture2.measuredHeight
        }
        if (picture3.visibility == View.VISIBLE) {
            h += getDp(10) + picture3.measuredHeight
        }
        setMeasuredDimension(w, h)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = getDp(18)
        var bottom = top + title.measuredHeight
        var left = getDp(46)
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        top = title.bottom + getDp(18)
        bottom = top + picture.measuredHeight
        // Centring uses the measured width, so a picture 600 wide in a 1000-wide view starts at
        // 200.
        left = (measuredWidth - picture.measuredWidth) / 2
        right = left + picture.measuredWidth
        picture.layout(left, top, right, bottom)

        if (picture2.visibility == View.VISIBLE) {
            top = picture.bottom + getDp(10)
            bottom = top + picture2.measuredHeight
            left = getDp(40)
            right = left + picture2.measuredWidth
            picture2.layout(left, top, right, bottom)
        }
        if (picture3.visibility == View.VISIBLE) {
            top = picture2.bottom + getDp(10)
            bottom = top + picture3.measuredHeight
            left = getDp(40)
            right = left + picture3.measuredWidth
            picture3.layout(left, top, right, bottom)
        }
        // The separator is pinned to the bottom edge, overlapping the bottom padding rather than
        // adding to the height.
        bottom = measuredHeight
        top = bottom - line.measuredHeight
        right = 0 + line.measuredWidth
        line.layout(0, top, right, bottom)
    }
}
