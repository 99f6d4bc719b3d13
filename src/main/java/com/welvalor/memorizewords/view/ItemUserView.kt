/*
 * Builds a fixed-size row with a square avatar on the left and two stacked text lines to its
 * right. The children are created lazily and attached in init, so each exists before the first
 * measure pass. onMeasure pins the row's size and the avatar's layout params before measuring
 * children. onLayout then places both texts from the avatar's final bounds, centering the text
 * pair and a 12-unit gap on the avatar's height.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemUserView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val avatar: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            // isInEditMode is true only in the layout editor preview, so at runtime this view sets
            // no image itself.
            if (isInEditMode) {
                setImageResource(R.mipmap.ic_launcher)
            }
        }
    }

    //用户名
    val phone: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(16f)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true

            if (isInEditMode) {
                text = "188****8888"
            }
        }
    }


    val tvQxh: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(12f)
            setTextColor(Color.GRAY)
            paint.isFakeBoldText = true

            if (isInEditMode) {
                text = "巧学号：123456"
            }
        }
    }

    init {
        addView(avatar)
        addView(phone)
        addView(tvQxh)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming specs are ignored for the row's own size, and its height equals the
        // avatar's 51dp side.
        setMeasuredDimension(getDp(650), SizeUtils.dp2px(51f))
        avatar.setLayoutParams(SizeUtils.dp2px(51f), SizeUtils.dp2px(51f))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var bottom = top + avatar.measuredHeight
        var left = 0
        var right = left + avatar.measuredWidth

        avatar.layout(left, top, right, bottom)

        // Centers the phone, gap and tvQxh block on the avatar: with avatar 153, phone 60, tvQxh
        // 45 and gap 36, top = (153 - 60 - 45 - 36) / 2 = 6.
        top = avatar.top + (avatar.measuredHeight - phone.measuredHeight - tvQxh.measuredHeight - getDp(12)) / 2
        bottom = top + phone.measuredHeight
        left = avatar.right + getDp(26)
        right = left + phone.measuredWidth

        phone.layout(left, top, right, bottom)

        top = phone.bottom + getDp(12)
        bottom = top + tvQxh.measuredHeight
        left = phone.left
        right = left + tvQxh.measuredWidth

        tvQxh.layout(left, top, right, bottom)
    }
}
