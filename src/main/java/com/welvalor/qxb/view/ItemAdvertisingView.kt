/*
 * A full-width banner whose height follows the picture it shows. Glide loads a bundled drawable
 * into the single image child when the view is built. onMeasure then gives that child the
 * available width and uses its measured height as the banner's own height.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.qxb.R
import com.evrorel.extension.setLayoutParams

/**
 *  广告栏
 */
class ItemAdvertisingView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Public so callers can reach the image view directly.
     */
    val picture by lazy {
        MyImageView(context)
    }

    init {
        addView(picture)
        // HIGH priority, a light grey placeholder while loading, and centerInside, which scales
        // the image down to fit without cropping.
        val requestOptions = RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(ColorDrawable(0xfff5f5f5.toInt()))
            .centerInside()
        Glide.with(this)
            .load(R.drawable.ic_main_home_advertising)
            .apply(requestOptions)
            .into(picture)
    }

    /**
     * Order matters. The picture must be measured before setMeasuredDimension, because the
     * banner's height is read from it; until Glide sets an image this is the placeholder's or
     * image view's measured height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        picture.setLayoutParams(width = w, height = ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(w, picture.measuredHeight)
    }

    /**
     * The picture fills the banner from the top-left corner.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val left = 0
        val top = 0
        val right = left + picture.measuredWidth
        val bottom = top + picture.measuredHeight
        picture.layout(left,top, right, bottom)
    }
}
