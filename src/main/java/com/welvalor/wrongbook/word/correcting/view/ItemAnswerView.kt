/*
 * Builds an answer card in code from a fixed title, a text body, up to three images that start
 * hidden, and a bottom divider. onMeasure sizes every child from the card width and sums their
 * heights with fixed gaps. onLayout then stacks the children top-down in that order and pins the
 * divider to the bottom edge. Callers fill content and the pictures through the public fields, and
 * a picture only takes space once it is set to VISIBLE.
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

class ItemAnswerView : ViewGroup {

    private val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(0xFF296CD6.toInt())
            text = "答案"
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.getDp())
            setTextColor(0xFF999999.toInt())
        }
    }

    /**
     * Starts GONE so it takes no space until a caller shows it, as do picture2 and picture3.
     */
    val picture by lazy {
        ImageView(context).apply {
            visibility = View.GONE
        }
    }

    val picture2 by lazy {
        ImageView(context).apply {
            visibility = View.GONE
        }
    }

    val picture3 by lazy {
        ImageView(context).apply {
            visibility = View.GONE
        }
    }

    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        setBackgroundColor(0xFFFFFFFF.toInt())

        addView(title)
        addView(content)
        addView(picture)
        addView(picture2)
        addView(picture3)
        addView(line)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        val width = ViewGroup.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        // Layout params are reset from the current width on every pass, before measureChildren
        // reads them. Content and picture are inset 46 on each side, while picture2 and picture3
        // are inset 40.
        line.setLayoutParams(width, 12.getDp())
        content.setLayoutParams(width - 46.getDp() - 46.getDp(), ViewGroup.LayoutParams.WRAP_CONTENT)
        picture.setLayoutParams(width - 46.getDp() - 46.getDp(), ViewGroup.LayoutParams.WRAP_CONTENT)
        if (picture2.visibility == View.VISIBLE) {
            picture2.setLayoutParams(
                width - 40.getDp() - 40.getDp(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        if (picture3.visibility == View.VISIBLE) {
            picture3.setLayoutParams(
                width - 40.getDp() - 40.getDp(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // measureChildren skips GONE children, so a hidden picture keeps its last measured size,
        // which is 0 if it was never shown.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Taking getDp(n) as n, a 40-high title and 100-high content give 18 + 40 + 18 + 100 + 30
        // = 206 before any pictures.
        var height: Int = 18.getDp() + title.measuredHeight
        height += 18.getDp() + content.measuredHeight + 30.getDp()
        // The first picture is tested by measured height rather than visibility, so its 18 gap is
        // added only once it has measured non-empty.
        if (picture.measuredHeight > 0) {
            height += 18.getDp() + picture.measuredHeight
        }
        if (picture2.visibility == View.VISIBLE) {
            height += 10.getDp() + picture2.measuredHeight
        }
        if (picture3.visibility == View.VISIBLE) {
            height += 10.getDp() + picture3.measuredHeight
        }

        setMeasuredDimension(width, height)
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        var left: Int = 46.getDp()
        var top: Int = 18.getDp()
        var right: Int = left + title.measuredWidth
        var bottom: Int = top + title.measuredHeight
        title.layout(left, top, right, bottom)

        top = title.bottom + 18.getDp()
        bottom = top + content.measuredHeight
        // Content is centred, so with a 1000 width it is 908 wide and starts at (1000 - 908) / 2 =
        // 46, the same inset as the title.
        left = (measuredWidth - content.measuredWidth) / 2
        right = left + content.measuredWidth
        content.layout(left, top, right, bottom)

        if (picture.visibility == View.VISIBLE) {
            top = content.bottom + 18.getDp()
            bottom = top + picture.measuredHeight
            left = 46.getDp()
            right = left + picture.measuredWidth
            picture.layout(left, top, right, bottom)
        }

        if (picture2.visibility == View.VISIBLE) {
            top = picture.bottom + 10.getDp()
            bottom = top + picture2.measuredHeight
            left = 40.getDp()
            right = left + picture2.measuredWidth
            picture2.layout(left, top, right, bottom)
        }

        if (picture3.visibility == View.VISIBLE) {
            top = picture2.bottom + 10.getDp()
            bottom = top + picture3.measuredHeight
            left = 40.getDp()
            right = left + picture3.measuredWidth
            picture3.layout(left, top, right, bottom)
        }

        // The divider spans the full width and overlaps the 30 extra added in onMeasure, because
        // the pictures are stacked directly below the content.
        bottom = measuredHeight
        right = 0 + line.measuredWidth
        top = bottom - line.measuredHeight
        line.layout(0, top, right, bottom)
    }
}
