/*
 * A fixed-height summary panel with a centered image, a bold centered heading below it, and a row
 * of two text views centered as a pair under the heading. The four children are built lazily and
 * added in init, which is the first place each one is created. onMeasure fixes the panel at 400dp
 * tall and the image at 122dp square, then measures the children. onLayout stacks the children top
 * to bottom from those measured sizes, so it relies on onMeasure having run first.
 */
package com.welvalor.memorizewords.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

@SuppressLint("SetTextI18n")
class ItemXXView constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * The launcher icon is set only for the layout editor preview; at runtime the image stays
     * empty until a caller supplies one.
     */
    val picture by lazy {
        AppCompatImageView(context).apply {
            if (isInEditMode) {
                setImageResource(R.mipmap.ic_launcher_round)
            }
        }
    }

    val jrcj by lazy {
        AppCompatTextView(context).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 48f.dp)
            paint.isFakeBoldText = true
            text = "今日成绩"
        }
    }

    /**
     * Starts with no text and the default text size; callers fill it in, and its measured width
     * drives the pair's centering.
     */
    val xxsl by lazy {
        AppCompatTextView(context).apply {
            setTextColor(Color.WHITE)
        }
    }

    val xxsj by lazy {
        AppCompatTextView(context).apply {
            setTextColor(Color.WHITE)
        }
    }

    init {
        setBackgroundColor(-16424963)
        addView(picture)
        addView(jrcj)
        addView(xxsl)
        addView(xxsj)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent's spec, but height ignores heightMeasureSpec and is always
        // 400dp, so taller content is clipped.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 400.dp)
        // Sized before measureChildren so the image is measured at 122dp; the text views keep
        // ViewGroup's default wrap-content params.
        picture.setLayoutParams(122.dp, 122.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val pictureTop = 16.dp
        val pictureBottom = pictureTop + picture.measuredHeight
        // Horizontal centering: with a 1080px panel and a 366px image, left = (1080 - 366) / 2 =
        // 357.
        val pictureLeft = (measuredWidth - picture.measuredWidth) / 2
        val pictureRight = pictureLeft + picture.measuredWidth
        picture.layout(pictureLeft, pictureTop, pictureRight, pictureBottom)

        val jrcjTop = pictureBottom + 30.dp
        val jrcjBottom = jrcjTop + jrcj.measuredHeight
        val jrcjLeft = (measuredWidth - jrcj.measuredWidth) / 2
        val jrcjRight = jrcjLeft + jrcj.measuredWidth
        jrcj.layout(jrcjLeft, jrcjTop, jrcjRight, jrcjBottom)

        // xxsl and xxsj sit side by side, 30dp apart, centered as a pair
        val xxslTop = jrcj.bottom + 26.dp
        val xxslBottom = xxslTop + xxsl.measuredHeight
        // Example, if 30dp is 90px: panel 1080, xxsl 200, xxsj 300 gives left = (1080 - 200 - 300
        // - 90) / 2 = 245, so xxsj spans 535 to 835 and both margins are 245.
        val xxslLeft = (measuredWidth - xxsl.measuredWidth - xxsj.measuredWidth - 30.dp) / 2
        val xxslRight = xxslLeft + xxsl.measuredWidth
        xxsl.layout(xxslLeft, xxslTop, xxslRight, xxslBottom)

        val xxsjTop = jrcj.bottom + 26.dp
        val xxsjBottom = xxsjTop + xxsj.measuredHeight
        val xxsjLeft = xxslRight + 30.dp
        val xxsjRight = xxsjLeft + xxsj.measuredWidth
        xxsj.layout(xxsjLeft, xxsjTop, xxsjRight, xxsjBottom)
    }
}
