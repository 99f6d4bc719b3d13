/*
 * Hosts one CropImageView inflated from R.layout.view_smart_crop, sized 660dp wide and 20dp
 * shorter than the available height, inside a 720dp-wide container whose height follows the
 * picture.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams
import me.pqpo.smartcropperlib.view.CropImageView

class ContentView4 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val picture: CropImageView by lazy { View.inflate(context, R.layout.view_smart_crop, null) as CropImageView }

    init {
        addView(picture)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxHeight = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        picture.setLayoutParams(660.dp, maxHeight - 20.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(720.dp, picture.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var bottom = top + picture.measuredHeight
        // Centres the picture across the 720dp width: a 660dp picture gives left = (720 - 660) / 2
        // = 30dp on each side, placed at the top edge.
        var left = (measuredWidth - picture.measuredWidth) / 2
        var right = left + picture.measuredWidth
        picture.layout(left, top, right, bottom)
    }

}
