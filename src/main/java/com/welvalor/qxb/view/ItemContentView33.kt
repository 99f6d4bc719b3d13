/*
 * Draws a white row of fixed height 156.dp with a square picture on the left, a small round count
 * badge over its top-left corner, and a title and date beside it. A selector image sits at the
 * right end, and a 4.dp divider runs along the bottom. Sizes are set in onMeasure and positions in
 * onLayout. Most positions are taken from the picture's laid-out edges, so the picture must be
 * placed first.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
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

class ItemContentView33
constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val selector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_yes)
            val padding = 10.dp
            setPadding(padding, padding, padding, padding)
        }
    }
    val picture by lazy {
        AppCompatImageView(context)
    }
    val count by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setBackground(CircleDrawable(0xFF055FFD.toInt()))
        }
    }
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.BLACK)
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }
    val date by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF999999.toInt())
        }
    }
    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(selector)
        addView(picture)
        addView(count)
        addView(title)
        addView(date)
        addView(line)
    }

    // The height is always 156.dp whatever the spec. It is set before the child layout params
    // because the divider's width reads measuredWidth.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            156.dp
        )

        // The selector is 50.dp square with 10.dp padding on each side, leaving 30.dp for its
        // image.
        selector.setLayoutParams(50.dp, 50.dp)
        picture.setLayoutParams(104.dp, 104.dp)
        // The title has a fixed width of 320.dp and, being single-line with an end ellipsis, cuts
        // longer text rather than growing the row. The date is not given a size here, so it keeps
        // whatever layout params it already has.
        title.setLayoutParams(320.dp, LayoutParams.WRAP_CONTENT)
        count.setLayoutParams(32.dp, 32.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var bottom = 0

        // Centres the picture vertically: (156 − 104) / 2 = 26.dp from the top.
        top = (measuredHeight - picture.measuredHeight) / 2
        bottom = top + picture.measuredHeight
        picture.layout(42.dp, top, 42.dp + picture.measuredWidth, bottom)

        // The title's top sits 4.dp below the picture's top, and the date's bottom sits 4.dp above
        // the picture's bottom, so both align inside the picture's height.
        top = picture.top + 4.dp
        bottom = top + title.measuredHeight
        title.layout(
            picture.right + 46.dp,
            top,
            picture.right + 46.dp + title.measuredWidth,
            bottom
        )

        bottom = picture.bottom - 4.dp
        top = bottom - date.measuredHeight
        date.layout(
            picture.right + 46.dp,
            top,
            picture.right + 46.dp + date.measuredWidth,
            bottom
        )

        bottom = measuredHeight
        top = bottom - line.measuredHeight
        line.layout(0, top, line.measuredWidth, bottom)

        // The badge is laid out after the picture, so it draws over it, offset 6.dp into the
        // picture's top-left corner.
        top = picture.top + 6.dp
        bottom = top + count.measuredHeight
        count.layout(
            picture.left + 6.dp,
            top,
            picture.left + 6.dp + count.measuredWidth,
            bottom
        )

        // The selector is centred vertically, with its right edge 20.dp from the row's right edge.
        top = (measuredHeight - selector.measuredHeight) / 2
        bottom = top + selector.measuredHeight
        selector.layout(
            measuredWidth - 20.dp - selector.measuredWidth,
            top,
            measuredWidth - 20.dp,
            bottom
        )
    }
}
