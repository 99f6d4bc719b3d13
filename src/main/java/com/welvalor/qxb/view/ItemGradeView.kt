/*
 * An 84dp-tall row with a single-line, ellipsized bordered label centred across it and a sign
 * image pinned to the top-right corner. onMeasure fixes the child sizes before measuring, and
 * onLayout places both children.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemGradeView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val name by lazy {
        BorderTextView8(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setRadii(8f.dp)
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
    }
    val sign by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_core_grade_sign)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always 84dp, whatever heightMeasureSpec allows.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            84.dp,
        )
        name.setLayoutParams(
            192.dp,
            62.dp,
        )
        // Only the width is fixed, so the sign's height follows its drawable.
        sign.setLayoutParams(
            88.dp,
            LayoutParams.WRAP_CONTENT,
        )
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val nameX = (measuredWidth - name.measuredWidth) / 2
        // The 22dp top plus the 62dp height ends exactly at the 84dp bottom; a 400dp row gives
        // nameX = (400 - 192) / 2 = 104dp.
        name.layout(nameX, 22.dp, nameX + name.measuredWidth, 22.dp + name.measuredHeight)
        // sign is added after name, so where they overlap, the sign draws over the label.
        sign.layout(measuredWidth - sign.measuredWidth, 0, measuredWidth, sign.measuredHeight)
    }

    init {
        addView(name)
        addView(sign)
    }
}
