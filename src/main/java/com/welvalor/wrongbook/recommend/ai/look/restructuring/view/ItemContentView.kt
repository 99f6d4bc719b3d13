/*
 * A custom ViewGroup that builds its children lazily, adds them in init, and then measures and
 * positions them by hand using fixed dp offsets. The header row starts with selector at the left,
 * followed by state and progress. Further along, date is pinned at a fixed x with des after it,
 * and every header child is centred vertically on selector. Below the header, content's visibility
 * picks the body: either content alone, or picture with optional picture2 and picture3 stacked
 * under it. The gaps summed in onMeasure must match the offsets that onLayout uses, or children
 * get clipped or leave blank space.
 */
package com.welvalor.wrongbook.recommend.ai.look.restructuring.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.view.ProgressView
import com.welvalor.wrongbook.recommend.R
import com.welvalor.wrongbook.recommend.ai.look.detail.view.ImageView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView(context: Context, attrs: AttributeSet? = null)
    : ViewGroup(context, attrs) {

    /**
     * onMeasure sizes this at 46dp on each side, and the 10dp padding on every side shrinks the
     * drawable area inside it.
     */
    val selector: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_circle_point_selector)
            setPadding(10.getDp(), 10.getDp(), 10.getDp(), 10.getDp())
        }
    }

    /**
     * Text sizes are given in pixels from getDp, so they follow the same dp conversion as the
     * layout offsets.
     */
    val state: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.getDp())
            setTextColor(0xFF296CD6.toInt())
        }
    }

    /**
     * onMeasure never sets its layout params, so its size comes from whatever ProgressView reports
     * when measured.
     */
    val progress: ProgressView by lazy {
        ProgressView(context).apply {
            progress = 0
        }
    }

    val date: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp())
            setTextColor(0xFF999999.toInt())
        }
    }

    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp())
            setTextColor(0xFF999999.toInt())
        }
    }

    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.getDp())
            setTextColor(0xFF999999.toInt())
        }
    }

    val picture: ImageView by lazy {
        ImageView(context)
    }

    /**
     * Starts GONE, so measuring and layout skip it until a caller makes it VISIBLE.
     */
    val picture2: ImageView by lazy {
        ImageView(context).apply {
            visibility = View.GONE
        }
    }

    val picture3: ImageView by lazy {
        ImageView(context).apply {
            visibility = View.GONE
        }
    }

    /**
     * Width comes straight from the spec, while height is summed from fixed gaps and measured
     * child heights. For example, a 46dp selector and a 100dp content give 14+46+10+100+30 =
     * 200dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        selector.setLayoutParams(46.getDp(), 46.getDp())
        // Subtracting 46dp twice leaves equal 46dp margins, matching the 46dp left edge used in
        // onLayout.
        content.setLayoutParams(width - 46.getDp() - 46.getDp(), ViewGroup.LayoutParams.WRAP_CONTENT)

        picture.setLayoutParams(width - 46.getDp() - 46.getDp(), ViewGroup.LayoutParams.WRAP_CONTENT)

        // The extra pictures use 40dp margins, slightly wider than picture, matching their 40dp
        // left edge in onLayout.
        if (picture2.visibility == View.VISIBLE) {
            picture2.setLayoutParams(width - 40.getDp() - 40.getDp(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        if (picture3.visibility == View.VISIBLE) {
            picture3.setLayoutParams(width - 40.getDp() - 40.getDp(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // This must run after the layout params are set; ViewGroup.measureChildren skips GONE
        // children.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        if (content.visibility == View.VISIBLE) {
            setMeasuredDimension(width,
                    14.getDp() + selector.measuredHeight + 10.getDp() + content.measuredHeight + 30.getDp())
        } else {
            // picture's height is counted here whenever content is not VISIBLE.
            var height = 14.getDp() + selector.measuredHeight + 10.getDp() + picture.measuredHeight + 30.getDp()

            // Each visible extra picture adds a 10dp gap plus its own height, mirroring the
            // stacking in onLayout.
            if (picture2.visibility == View.VISIBLE) {
                height += 10.getDp() + picture2.measuredHeight
            }

            if (picture3.visibility == View.VISIBLE) {
                height += 10.getDp() + picture3.measuredHeight
            }

            setMeasuredDimension(width,
                    height)
        }
    }

    /**
     * The parent bounds are ignored; every child is placed relative to this view's own top-left
     * corner.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var mTop = 14.getDp()
        var mBottom = mTop + selector.measuredHeight
        var mLeft = 36.getDp()
        var mRight = mLeft + selector.measuredWidth
        selector.layout(mLeft, mTop, mRight, mBottom)

        // Centres state on selector. For example, with a 46dp selector, a 30dp state and a 14dp
        // top, the result is 14 + (46 − 30)/2 = 22dp.
        mTop = selector.top + (selector.measuredHeight - state.measuredHeight) / 2
        mBottom = mTop + state.measuredHeight
        mLeft = mRight + 10.getDp()
        mRight = mLeft + state.measuredWidth
        state.layout(mLeft, mTop, mRight, mBottom)

        mTop = selector.top + (selector.measuredHeight - progress.measuredHeight) / 2
        mBottom = mTop + progress.measuredHeight
        // This x depends on state's measured width, so longer state text pushes progress to the
        // right.
        mLeft = mRight + 10.getDp()
        mRight = mLeft + progress.measuredWidth
        progress.layout(mLeft, mTop, mRight, mBottom)

        mTop = selector.top + (selector.measuredHeight - date.measuredHeight) / 2
        mBottom = mTop + date.measuredHeight
        // date starts at an absolute 366dp no matter how wide the preceding children are.
        mLeft = 366.getDp()
        mRight = mLeft + date.measuredWidth
        date.layout(mLeft, mTop, mRight, mBottom)

        mTop = selector.top + (selector.measuredHeight - des.measuredHeight) / 2
        mBottom = mTop + des.measuredHeight
        mLeft = mRight + 26.getDp()
        mRight = mLeft + des.measuredWidth
        des.layout(mLeft, mTop, mRight, mBottom)

        if (content.visibility == View.VISIBLE) {
            // The 10dp gap under selector matches the 10dp added in onMeasure.
            mTop = selector.bottom + 10.getDp()
            mBottom = mTop + content.measuredHeight
            mLeft = 46.getDp()
            mRight = mLeft + content.measuredWidth
            content.layout(mLeft, mTop, mRight, mBottom)
        } else {
            mTop = selector.bottom + 10.getDp()
            mBottom = mTop + picture.measuredHeight
            mLeft = 46.getDp()
            mRight = mLeft + picture.measuredWidth
            picture.layout(mLeft, mTop, mRight, mBottom)

            if (picture2.visibility == View.VISIBLE) {
                mTop = picture.bottom + 10.getDp()
                mBottom = mTop + picture2.measuredHeight
                mLeft = 40.getDp()
                mRight = mLeft + picture2.measuredWidth
                picture2.layout(mLeft, mTop, mRight, mBottom)
            }

            if (picture3.visibility == View.VISIBLE) {
                // This stacks picture3 under picture2's current bottom edge.
                mTop = picture2.bottom + 10.getDp()
                mBottom = mTop + picture3.measuredHeight
                mLeft = 40.getDp()
                mRight = mLeft + picture3.measuredWidth
                picture3.layout(mLeft, mTop, mRight, mBottom)
            }
        }
    }

    /**
     * The add order sets the drawing order, so views added later draw over earlier ones where they
     * overlap.
     */
    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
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
}
