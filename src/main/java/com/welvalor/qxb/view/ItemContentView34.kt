/*
 * Lays out a fixed-height list row: a picture, a circular count badge over it, a title and date
 * beside it, a selector image on the right and a divider at the bottom. Children are created
 * lazily and added once in init. onMeasure fixes their sizes and onLayout places them. Title, date
 * and badge are placed from the picture's edges, so the picture is laid out first.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.drawable.CircleDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView34(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val selector by lazy { AppCompatImageView(context).apply { setImageResource(R.drawable.selector_yes); setPadding(10.dp, 10.dp, 10.dp, 10.dp); } }
    val picture by lazy { AppCompatImageView(context) }
    val count by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp); setTextColor(0xffffffff.toInt()); gravity = Gravity.CENTER; background = CircleDrawable(0xff055ffd.toInt()) } }
    val title by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp); setTextColor(0xff000000.toInt()); setSingleLine(); ellipsize = TextUtils.TruncateAt.END } }
    val date by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp); setTextColor(0xff000000.toInt()) } }
    val line by lazy { View(context).apply { setBackgroundColor(0xfff3f3f3.toInt()); } }

    init {
        setBackgroundColor(0xffffffff.toInt())
        addView(selector)
        addView(picture)
        addView(count)
        addView(title)
        addView(date)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always 192dp whatever the spec, while width follows the parent via
        // getDefaultSize. This must come before line's params, which read measuredWidth.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 192.dp)
        selector.setLayoutParams(50.dp, 50.dp)
        picture.setLayoutParams(100.dp, 138.dp)
        title.setLayoutParams(320.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        count.setLayoutParams(32.dp, 32.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        // date gets no size here, so it keeps whatever params addView gave it.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left: Int
        var right: Int
        var top: Int
        var bottom: Int
        // Picture is centred vertically: (192dp - 138dp) / 2 = 27dp top, 165dp bottom.
        top = (measuredHeight - picture.measuredHeight) / 2
        bottom = top + picture.measuredHeight
        left = 42.dp
        right = left + picture.measuredWidth
        picture.layout(left, top, right, bottom)

        // Title sits 4dp below the picture's top and 46dp to its right.
        top = picture.top + 4.dp
        bottom = top + title.measuredHeight
        left = picture.right + 46.dp
        right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        // Date is anchored by its bottom, 4dp above the picture's bottom, so a taller date grows
        // upward.
        bottom = picture.bottom - 4.dp
        top = bottom - date.measuredHeight
        left = picture.right + 46.dp
        right = left + date.measuredWidth
        date.layout(left, top, right, bottom)

        // Divider runs the full width along the row's bottom edge.
        bottom = measuredHeight
        top = bottom - line.measuredHeight
        right = 0 + line.measuredWidth
        line.layout(0, top, right, bottom)

        // Badge is inset 6dp into the picture's top-left corner. It draws over the picture because
        // it was added after it.
        top = picture.top + 6.dp
        bottom = top + count.measuredHeight
        left = picture.left + 6.dp
        right = left + count.measuredWidth
        count.layout(left, top, right, bottom)

        // Selector is centred vertically, (192dp - 50dp) / 2 = 71dp, with its right edge 20dp from
        // the row's right.
        top = (measuredHeight - selector.measuredHeight) / 2
        bottom = top + selector.measuredHeight
        right = measuredWidth - 20.dp
        left = right - selector.measuredWidth
        selector.layout(left, top, right, bottom)
    }
}
