/*
 * Shows an avatar with two stacked text lines beside it, in a block of fixed size getDp(660) by
 * getDp(88). The avatar and text views are public so callers can fill them in, and outside the
 * layout editor they start with no image or text. Layout centres the text pair vertically against
 * the avatar.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemUserView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val avatar: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            // Placeholder content appears only in the layout editor preview.
            if (isInEditMode) {
                setImageResource(R.mipmap.ic_launcher)
            }
        }
    }

    val phone: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(16F)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30F))
            setTextColor(0xFF000000.toInt())
            paint.isFakeBoldText = true
            if (isInEditMode) {
                setText("188****8888")
            }
        }
    }

    val tvQxh: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(12F)

            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22F))
            setTextColor(0xFF888888.toInt())
            paint.isFakeBoldText = true
            if (isInEditMode) {
                setText("巧学号：123456")
            }
        }
    }

    init {
        addView(avatar)
        addView(phone)
        addView(tvQxh)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both dimensions are fixed, whatever the parent's specs say.
        setMeasuredDimension(
            getDp(660),
            getDp(88)
        )

        avatar.setLayoutParams(getDp(88), getDp(88))

        // phone and tvQxh have the default wrap-content params, so they measure to their text.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        var top = 0
        var right = 0
        var bottom = 0

        left = 0
        top = 0
        right = 0 + avatar.measuredWidth
        bottom = 0 + avatar.measuredHeight
        avatar.layout(left, top, right, bottom)

        left = avatar.right + getDp(26)
        // Centres phone, a 12-unit gap and tvQxh against the 88-unit avatar. With phone 42 and
        // tvQxh 30 high, top is (88-42-30-12)/2 = 2, and taller text makes it negative.
        top =
            avatar.top + (avatar.measuredHeight - phone.measuredHeight - tvQxh.measuredHeight - getDp(
                12
            )) / 2
        right = left + phone.measuredWidth
        bottom = top + phone.measuredHeight
        phone.layout(left, top, right, bottom)

        // tvQxh is left-aligned to phone and placed 12 units below it.
        left = phone.left
        top = phone.bottom + getDp(12)
        right = left + tvQxh.measuredWidth
        bottom = top + tvQxh.measuredHeight
        tvQxh.layout(left, top, right, bottom)
    }
}
