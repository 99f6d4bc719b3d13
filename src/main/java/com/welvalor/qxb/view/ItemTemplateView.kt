/*
 * Lays out a fixed 220.dp by 300.dp tile with a radio-style selector on the left, a picture at the
 * top right, and content text and a sign image stacked under the picture and centred on it. init
 * adds all four lazily created children. onMeasure gives them fixed widths and ignores the
 * incoming specs for its own size. In onLayout, the picture must come before content and sign,
 * because both read its bounds. The selector needs only the picture's measured height, so it can
 * be laid out first.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.setPadding
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemTemplateView constructor(context: Context, attrs: AttributeSet? = null): ViewGroup(context, attrs)
{
    val selector by lazy {
        AppCompatImageView(context).also {
            it.setImageResource(R.drawable.selector_radio_button)
            // The 10.dp padding on every side leaves 30.dp of the 50.dp box for the image itself.
            it.setPadding(10.dp)
        }
    }

    val content by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            it.setTextColor(Color.parseColor("#296cd6"))
        }
    }

    val picture by lazy {
        MyImageView(context)
    }

    val sign by lazy {
        MyImageView(context)
    }

    init {
        addView(selector)
        addView(content)
        addView(picture)
        addView(sign)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Params must be set before measureChildren reads them.
        selector.setLayoutParams(50.dp, 50.dp)
        picture.setLayoutParams(136.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        sign.setLayoutParams(104.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The children are measured against the parent's specs, but the tile's own size is always
        // this fixed value.
        setMeasuredDimension(220.dp, 300.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        selector.let {
            // This centres the selector on the picture, which starts at 10.dp: a picture 136 tall
            // and a selector 50 tall give a top of 10 + 43 = 53.
            val top = 10.dp + (picture.measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val left = 0
            val right = left + it.measuredWidth
            it.layout(left,top, right,bottom)
        }

        picture.let {
            val top = 10.dp
            val bottom = top + it.measuredHeight
            val right = measuredWidth - 10.dp
            val left = right - it.measuredWidth
            it.layout(left,top,right,bottom)
        }

        content.let {
            val top = picture.bottom + 16.dp
            val bottom = top + it.measuredHeight
            // Centred on the picture; if the text is wider than the picture, left falls to the
            // left of picture.left.
            val left = picture.left + (picture.measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left,top,right,bottom)
        }

        sign.let {
            // The sign sits 4.dp below the content, so it moves down when the content is taller.
            val top = content.bottom + 4.dp
            val bottom = top + it.measuredHeight
            val left = picture.left + (picture.measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left,top,right,bottom)
        }
    }

}
