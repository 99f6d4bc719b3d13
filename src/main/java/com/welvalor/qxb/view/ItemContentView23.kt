/*
 * Builds a white list row whose children are created lazily and all added in init, then sized and
 * placed by hand at fixed dp offsets. onMeasure sizes the selector, content and pictures, measures
 * the children, and takes its height from either the content text or the stack of visible
 * pictures. onLayout places a header row centered on the selector, then the content or the
 * pictures beneath it. Both methods branch on content's and the extra pictures' visibility, so
 * callers should set those before the next layout pass.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView23(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val selector: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            // The 10dp padding on each side sits inside the 46dp square that onMeasure gives the
            // selector.
            setImageResource(R.drawable.selector_radio_button)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }

    val state: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF296CD6.toInt())
        }
    }
    val progress: MyProgressView by lazy {
        MyProgressView(context).apply {
            progress = 0
        }
    }

    val date: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF999999.toInt())
        }
    }

    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF999999.toInt())
        }
    }

    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF999999.toInt())
        }
    }

    val picture: MyImageView3 by lazy {
        MyImageView3(context)
    }

    val picture2: MyImageView3 by lazy {
        MyImageView3(context).apply {
            // picture2 and picture3 start GONE, so onMeasure and onLayout leave them out until a
            // caller shows them.
            visibility = View.GONE
        }
    }

    val picture3: MyImageView3 by lazy {
        MyImageView3(context).apply {
            visibility = View.GONE
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(selector)
        addView(progress)
        addView(state)
        addView(date)
        addView(des)
        addView(content)
        addView(picture)
        addView(picture2)
        addView(picture3)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize: Int = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The selector is fixed at 46dp square; its measured height sets the header height and is
        // the reference for vertically centering state, progress, date and des.
        setLayoutParams(selector, 46.dp, 46.dp)
        // The content and the first picture leave 46dp on each side, matching their 46dp left
        // offset in onLayout. Their height follows what they hold.
        setLayoutParams(content, widthSize - 46.dp - 46.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        setLayoutParams(picture, widthSize - 46.dp - 46.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (picture2.visibility == View.VISIBLE) {
            // picture2 and picture3 leave 40dp on each side instead of 46dp, matching their 40dp
            // left offset in onLayout.
            setLayoutParams(picture2, widthSize - 40.dp - 40.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (picture3.visibility == View.VISIBLE) {
            setLayoutParams(picture3, widthSize - 40.dp - 40.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // This uses the layout params set just above, so those must be assigned first.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        if (content.visibility == View.VISIBLE) {
            // Height is 14dp top, 46dp selector, 10dp gap, the content height and 30dp bottom. For
            // example, content 60dp tall gives 160dp.
            setMeasuredDimension(
                widthSize,
                14.dp + selector.measuredHeight + 10.dp + content.measuredHeight + 30.dp
            )
        } else {
            // Without visible content, the first picture takes its slot, and each visible extra
            // picture adds a 10dp gap plus its own height.
            var h = 14.dp + selector.measuredHeight + 10.dp + picture.measuredHeight + 30.dp
            if (picture2.visibility == View.VISIBLE) {
                h += 10.dp + picture2.measuredHeight
            }
            if (picture3.visibility == View.VISIBLE) {
                h += 10.dp + picture3.measuredHeight
            }
            setMeasuredDimension(widthSize, h)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        selector.run {
            // The 14dp top offset matches the 14dp counted in onMeasure's height.
            layout(36.dp, 14.dp, 36.dp + measuredWidth, 14.dp + measuredHeight)
        }
        state.run {
            var l = selector.right + 10.dp
            // Centers the text on the selector: a 30dp-tall text beside the 46dp selector gets t =
            // 14dp + 8dp = 22dp.
            var t = selector.top + (selector.measuredHeight - measuredHeight) / 2
            layout(l, t, l + measuredWidth, t + measuredHeight)
        }
        progress.run {
            var l = state.right + 10.dp
            var t = selector.top + (selector.measuredHeight - measuredHeight) / 2
            layout(l, t, l + measuredWidth, t + measuredHeight)
        }
        date.run {
            // date starts at a fixed 366dp from the left edge whatever the view width; des follows
            // 26dp after date's right edge.
            var l = 366.dp
            var t = selector.top + (selector.measuredHeight - measuredHeight) / 2
            layout(l, t, l + measuredWidth, t + measuredHeight)
        }
        des.run {
            var l = date.right + 26.dp
            var t = selector.top + (selector.measuredHeight - measuredHeight) / 2
            layout(l, t, l + measuredWidth, t + measuredHeight)
        }
        // Same visibility test as in onMeasure, so the laid-out children match the height that was
        // measured.
        if (content.visibility == View.VISIBLE) {
            content.run {
                var l = 46.dp
                var t = selector.bottom + 10.dp
                layout(l, t, l + measuredWidth, t + measuredHeight)
            }
        } else {
            picture.run {
                var l = 46.dp
                var t = selector.bottom + 10.dp
                layout(l, t, l + measuredWidth, t + measuredHeight)
            }
            if (picture2.visibility == View.VISIBLE) {
                picture2.run {
                    var l = 40.dp
                    var t = picture.bottom + 10.dp
                    layout(l, t, l + measuredWidth, t + measuredHeight)
                }
            }
            if (picture3.visibility == View.VISIBLE) {
                picture3.run {
                    var l = 40.dp
                    // picture3 is stacked 10dp below picture2's bottom edge.
                    var t = picture2.bottom + 10.dp
                    layout(l, t, l + measuredWidth, t + measuredHeight)
                }
            }
        }
    }
}
