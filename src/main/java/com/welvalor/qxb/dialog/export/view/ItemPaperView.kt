/*
 * Draws one fixed-size tile: a white picture area with a 32dp selection mark to its right,
 * whatever size the parent offers.
 */
package com.welvalor.qxb.dialog.export.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemPaperView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val picture: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    val selected: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_radio_button)
        }
    }

    init {
        addView(picture)
        addView(selected)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        picture.setLayoutParams(208.dp, 300.dp)
        selected.setLayoutParams(32.dp, 32.dp)

        // Both children have fixed pixel layout params, so they measure to exactly 208x300dp and
        // 32x32dp.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Width 264dp covers the 208dp picture, a 12dp gap, the 32dp mark and 12dp spare; height
        // matches the picture.
        setMeasuredDimension(208.dp + 56.dp, 300.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        picture.layout(0 + 0, 0, 0 + 0 + picture.measuredWidth, 0 + picture.measuredHeight)
        // The mark starts 12dp right of the picture's edge and shares its top.
        selected.layout(0 + 0 + picture.measuredWidth + 12.dp, 0, 0 + 0 + picture.measuredWidth + 12.dp + selected.measuredWidth, 0 + selected.measuredHeight)
    }
}
