/*
 * Lays out a rotate control at the top right, a picture below it and a delete icon to the
 * picture's right. onMeasure sets the picture width and the delete icon size, then measures all
 * children. onLayout places each child using those measured sizes, so it depends on the measure
 * pass having run first.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class PictureView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val rotate by lazy {
        RotateView(context)
    }

    val picture by lazy {
        ImageView2(context)
    }

    val delete: AppCompatImageView by lazy {
        AppCompatImageView(context).apply { setImageResource(R.drawable.ic_core_delete) }
    }

    init {
        addView(rotate)
        addView(picture)
        addView(delete)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The picture width is what remains after a 46dp left margin, 46dp for the delete icon and
        // two 20dp gaps. For example, a 400px width at density 1 gives 400 - 46 - 46 - 40 = 268px.
        picture.setLayoutParams(width - 46.dp - 46.dp - 40.dp, WRAP_CONTENT)
        delete.setLayoutParams(46.dp, 46.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The extra 40dp covers the 20dp gap above the rotate control and the 20dp gap between it
        // and the picture. No space is added below the picture.
        setMeasuredDimension(width, picture.measuredHeight + rotate.measuredHeight + 40.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top1 = 20.dp
        // The rotate control sits flush with the right edge, 20dp down from the top.
        rotate.layout(measuredWidth - rotate.measuredWidth, top1, measuredWidth, top1 + rotate.measuredHeight)

        val top2 = rotate.bottom + 20.dp
        val left2 = 46.dp
        picture.layout(left2, top2, left2 + picture.measuredWidth, top2 + picture.measuredHeight)

        // This centres the delete icon vertically on the picture. If the icon is taller than the
        // picture, the offset is negative and the icon starts above the picture's top.
        val top3 = picture.top + (picture.measuredHeight - delete.measuredHeight) / 2
        val left3 = picture.right + 20.dp
        delete.layout(left3, top3, left3 + delete.measuredWidth, top3 + delete.measuredHeight)
    }
}
