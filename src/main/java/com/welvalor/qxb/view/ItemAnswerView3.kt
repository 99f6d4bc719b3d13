/*
 * Lays out an answer card: a coloured title, centred grey content text, up to three optional
 * pictures and a light divider along the bottom edge. The pictures start GONE, and callers show
 * them by changing visibility. onMeasure sizes the children from the width it receives and adds a
 * picture's height only when that picture is shown. onLayout stacks the visible children from top
 * to bottom with the same gaps, then pins the divider. Each layout step reads the previous child's
 * bottom, so the order of the layout calls matters.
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

class ItemAnswerView3(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF296CD6.toInt())
            text = "答案"
        }
    }

    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF999999.toInt())
        }
    }

    val picture: MyImageView4 by lazy {
        MyImageView4(context).apply {
            visibility = View.GONE
        }
    }

    val picture2: MyImageView4 by lazy {
        MyImageView4(context).apply {
            visibility = View.GONE
        }
    }

    val picture3: MyImageView4 by lazy {
        MyImageView4(context).apply {
            visibility = View.GONE
        }
    }

    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(title)
        addView(content)
        addView(picture)
        addView(picture2)
        addView(picture3)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // Sizes for content and pictures are written before measureChildren so the child specs use
        // them; content and picture are 92.dp narrower than the width, picture2 and picture3 80.dp
        // narrower.
        line.setLayoutParams(width, 12.dp)

        content.setLayoutParams(width - 46.dp - 46.dp, LayoutParams.WRAP_CONTENT)
        picture.setLayoutParams(width - 46.dp - 46.dp, LayoutParams.WRAP_CONTENT)

        // Only a visible extra picture gets new params; measureChildren skips a GONE one anyway.
        if (picture2.visibility == View.VISIBLE) {
            picture2.setLayoutParams(width - 40.dp - 40.dp, LayoutParams.WRAP_CONTENT)
        }
        if (picture3.visibility == View.VISIBLE) {
            picture3.setLayoutParams(width - 40.dp - 40.dp, LayoutParams.WRAP_CONTENT)
        }

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        var height = 18.dp + title.measuredHeight
        height += 18.dp + content.measuredHeight
        // The fixed 30.dp bottom reserve holds the 12.dp divider, whose height is not added
        // separately. At 1 px per dp, a title of 40 and content of 60 give 18+40+18+60+30 = 166;
        // content ends at 136 and the divider fills 154 to 166.
        height += 30.dp

        val pictureHeight = picture.measuredHeight
        // measureChildren skips GONE views and keeps their old size, so a GONE picture or one
        // that reports 0 adds no gap.
        if (picture.visibility != View.GONE && pictureHeight > 0) {
            height += 18.dp + pictureHeight
        }

        if (picture2.visibility == View.VISIBLE) {
            height += 10.dp + picture2.measuredHeight
        }
        if (picture3.visibility == View.VISIBLE) {
            height += 10.dp + picture3.measuredHeight
        }

        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 18.dp
        var bottom = top + title.measuredHeight
        title.layout(46.dp, top, 46.dp + title.measuredWidth, bottom)

        top = title.bottom + 18.dp
        bottom = top + content.measuredHeight
        // Centres content horizontally: with a width of 720 and content measured at 720 − 92 =
        // 628, left is (720 − 628) / 2 = 46, which matches the title's inset.
        val left = (measuredWidth - content.measuredWidth) / 2
        content.layout(left, top, left + content.measuredWidth, bottom)

        if (picture.visibility == View.VISIBLE) {
            top = content.bottom + 18.dp
            bottom = top + picture.measuredHeight
            picture.layout(46.dp, top, 46.dp + picture.measuredWidth, bottom)
        }

        if (picture2.visibility == View.VISIBLE) {
            // Placed under picture's bottom from its latest layout, and picture3 goes under
            // picture2's, keeping the 10.dp gaps counted in onMeasure.
            top = picture.bottom + 10.dp
            bottom = top + picture2.measuredHeight
            picture2.layout(40.dp, top, 40.dp + picture2.measuredWidth, bottom)
        }

        if (picture3.visibility == View.VISIBLE) {
            top = picture2.bottom + 10.dp
            bottom = top + picture3.measuredHeight
            picture3.layout(40.dp, top, 40.dp + picture3.measuredWidth, bottom)
        }

        // The divider is pinned to the bottom edge.
        var height = measuredHeight
        line.layout(0, height - line.measuredHeight, 0 + line.measuredWidth, height)
    }
}
