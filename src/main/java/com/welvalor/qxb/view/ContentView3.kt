/*
 * Stacks an ImageView5 and a BorderContentView at the same spot, top-aligned and centred across,
 * with the border drawn over the picture because it is added second. The picture is measured
 * first, 720dp wide and 20dp shorter than the available height. The border is then re-measured to
 * the picture's measured size, so the container is 720dp wide and as tall as the picture.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ContentView3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val picture: ImageView5 by lazy { ImageView5(context) }
    val border: BorderContentView by lazy { BorderContentView(context) }

    init {
        addView(picture)
        addView(border)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxHeight = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        picture.setLayoutParams(720.dp, maxHeight - 20.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // measureChildren above measured the border with its old params, so this second pass
        // copies the picture's new size; it has to come after the picture has been measured.
        border.setLayoutParams(picture.measuredWidth, picture.measuredHeight)
        measureChild(border, widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(720.dp, picture.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var bottom = top + picture.measuredHeight
        var left = (measuredWidth - picture.measuredWidth) / 2
        var right = left + picture.measuredWidth
        picture.layout(left, top, right, bottom)

        top = 0
        bottom = top + border.measuredHeight
        left = (measuredWidth - border.measuredWidth) / 2
        right = left + border.measuredWidth
        border.layout(left, top, right, bottom)
    }

}
