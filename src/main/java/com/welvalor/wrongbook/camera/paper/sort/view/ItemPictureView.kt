/*
 * Draws a white card with a picture filling it and a round numbered badge in its top-left corner.
 * Both children are created lazily and added in init, picture first so the badge is drawn on top.
 * onMeasure sizes the picture to the card's own measured size and the badge to 44 dp square.
 * onLayout then places both children from those measured sizes, so it relies on measure having run
 * first.
 */
package com.welvalor.wrongbook.camera.paper.sort.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.CircleDrawable
import com.evrorel.extension.setLayoutParams

class ItemPictureView (
        context: Context,
        attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val picture: AppCompatImageView by lazy {
        AppCompatImageView(context)
    }

    val index: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            // The size is given in pixels converted from dp, matching the badge's dp-based size.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            background = CircleDrawable(0xFF296CD6.toInt())
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(picture)
        addView(index)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This sets measuredWidth and measuredHeight from the specs; with the adapter's 300×424 dp
        // params, the picture then gets exactly 300×424 dp.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        picture.setLayoutParams(measuredWidth, measuredHeight)
        index.setLayoutParams(44.dp, 44.dp)
        // Children are measured only after their params are set, so the new sizes take effect in
        // this pass.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var childLeft = 0
        var childTop = 0
        childLeft += picture.measuredWidth
        childTop += picture.measuredHeight

        picture.layout(0, 0, childLeft, childTop)

        childTop = 0
        childLeft = 0

        childTop += 18.dp
        childLeft += 18.dp
        childTop += index.measuredHeight
        childLeft += index.measuredWidth

        // The badge spans 18 dp to 18 + 44 = 62 dp on both axes, inset from the corner.
        index.layout(18.dp, 18.dp, childLeft, childTop)
    }

}
