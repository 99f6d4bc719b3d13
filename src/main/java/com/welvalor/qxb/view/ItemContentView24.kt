/*
 * A view group that shows a header row (title, des, state and progress) above either a block of
 * text or up to three images. It measures and places every child itself. All children are lazy,
 * but init adds each one, so every child is created during construction. onMeasure sets the child
 * widths from the parent width and adds up a height that must match the offsets onLayout uses.
 * Whether content is visible picks the text branch or the image branch in both methods.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView24(
        context: Context,
        attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xFF296CD6.toInt())
        }
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xFF999999.toInt())
        }
    }

    val state by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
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
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xFF999999.toInt())
        }
    }

    val picture by lazy { MyImageView3(context) }

    /**
     * picture2 and picture3 start GONE. They are only sized, counted in the height and placed once
     * a caller makes them VISIBLE.
     */
    val picture2 by lazy {
        MyImageView3(context).apply {
            visibility = View.GONE
        }
    }

    val picture3 by lazy {
        MyImageView3(context).apply {
            visibility = View.GONE
        }
    }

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
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = ViewGroup.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The text and the first image get the width minus two 46-dp margins, while the extra
        // images use 40-dp margins. If getDp returns its argument, a width of 1000 gives 908 and
        // 920.
        content.setLayoutParams(width - getDp(46) - getDp(46), LayoutParams.WRAP_CONTENT)
        picture.setLayoutParams(width - getDp(46) - getDp(46), LayoutParams.WRAP_CONTENT)
        if (picture2.visibility == View.VISIBLE)
            picture2.setLayoutParams(width - getDp(40) - getDp(40), LayoutParams.WRAP_CONTENT)
        if (picture3.visibility == View.VISIBLE)
            picture3.setLayoutParams(width - getDp(40) - getDp(40), LayoutParams.WRAP_CONTENT)
        // ViewGroup.measureChildren skips GONE children, so hidden pictures are not measured.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The height is an 18 gap, the title, another 18 gap, the body and a 30 gap. des, state
        // and progress are centred on the title row and add nothing to it.
        if (content.visibility == View.VISIBLE)
            setMeasuredDimension(width, getDp(18) + title.measuredHeight + getDp(18) + content.measuredHeight + getDp(30))
        else {
            // Example with getDp(n) = n: title 40 and picture 300 give 18+40+18+300+30 = 406, and
            // a visible picture2 of 200 adds 10+200 for 616.
            var height = getDp(18) + title.measuredHeight + getDp(18) + picture.measuredHeight + getDp(30)
            if (picture2.visibility == View.VISIBLE)
                height += getDp(10) + picture2.measuredHeight
            if (picture3.visibility == View.VISIBLE)
                height += getDp(10) + picture3.measuredHeight
            setMeasuredDimension(width, height)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.layout(getDp(46), getDp(18), getDp(46) + title.measuredWidth, getDp(18) + title.measuredHeight)
        // des sits at a fixed x and is centred on the title. A title of 40 and a des of 30 give a
        // top of 18+5 = 23.
        des.layout(getDp(362), title.top + (title.measuredHeight - des.measuredHeight) / 2, getDp(362) + des.measuredWidth, title.top + (title.measuredHeight - des.measuredHeight) / 2 + des.measuredHeight)
        progress.layout(measuredWidth - getDp(58) - progress.measuredWidth, title.top + (title.measuredHeight - progress.measuredHeight) / 2, measuredWidth - getDp(58), title.top + (title.measuredHeight - progress.measuredHeight) / 2 + progress.measuredHeight)
        // state is placed 10 dp left of progress.left, so progress has to be laid out first.
        state.layout(progress.left - getDp(10) - state.measuredWidth, title.top + (title.measuredHeight - state.measuredHeight) / 2, progress.left - getDp(10), title.top + (title.measuredHeight - state.measuredHeight) / 2 + state.measuredHeight)
        if (content.visibility == View.VISIBLE)
            content.layout(getDp(46), title.bottom + getDp(18), getDp(46) + content.measuredWidth, title.bottom + getDp(18) + content.measuredHeight)
        else {
            // The first image is centred horizontally, while the extra images are left-aligned at
            // 40 dp.
            picture.layout((measuredWidth - picture.measuredWidth) / 2, title.bottom + getDp(18), (measuredWidth - picture.measuredWidth) / 2 + picture.measuredWidth, title.bottom + getDp(18) + picture.measuredHeight)
            if (picture2.visibility == View.VISIBLE)
                picture2.layout(getDp(40), picture.bottom + getDp(10), getDp(40) + picture2.measuredWidth, picture.bottom + getDp(10) + picture2.measuredHeight)
            if (picture3.visibility == View.VISIBLE)
                // picture3 hangs below picture2.bottom, so it depends on picture2's position in
                // this pass.
                picture3.layout(getDp(40), picture2.bottom + getDp(10), getDp(40) + picture3.measuredWidth, picture2.bottom + getDp(10) + picture3.measuredHeight)
        }
    }

}
