/*
 * Lays out a white rounded announcement card: a header image with a bold title centered over it, a
 * scrollable text block, and a centered confirm button near the bottom. The card takes its size
 * from the parent spec. onMeasure fixes the picture and button sizes first and gives the text
 * block whatever height is left. onLayout then places each child by hand from those measured
 * sizes.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.qxb.R
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class AnnouncementDialogContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    val picture by lazy {
        AppCompatImageView(context).apply { setBackgroundResource(R.drawable.ic_main_announcement_hint_top) }
    }
    val hint1 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 42f.dp)
            setTextColor(Color.WHITE)
            paint.isFakeBoldText = true
            text = "系统公告"
        }
    }
    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF666666.toInt())
            gravity = Gravity.START
            // This lets text longer than the view's fixed height scroll inside it.
            movementMethod = ScrollingMovementMethod.getInstance()
        }
    }
    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 38f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "确定"
        }
    }

    init {
        // Because the card is clickable, it consumes touches on itself, so they do not reach views
        // behind it.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 10f.dp)
        addView(picture)
        addView(hint1)
        addView(content)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        picture.setLayoutParams(measuredWidth, 210.dp)
        sure.setLayoutParams(366.dp, 88.dp)
        // This first pass measures content with its earlier params. It is measured again below,
        // once picture and sure have heights to subtract. For example, in dp units a card 800 high
        // gives content 800 - 210 - 88 - 30 = 472, and the width minus 32 leaves 16 on each side.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // content fills the space left between the picture and the button
        measureChild(
            content.setLayoutParams(
                measuredWidth - 32.dp,
                measuredHeight - picture.measuredHeight - sure.measuredHeight - 30.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // hint1 is centered both ways within the picture's area. picture was added first, so hint1
        // draws on top of it.
        hint1.layout(
            (measuredWidth - hint1.measuredWidth) / 2,
            (picture.measuredHeight - hint1.measuredHeight) / 2,
            (measuredWidth - hint1.measuredWidth) / 2 + hint1.measuredWidth,
            (picture.measuredHeight - hint1.measuredHeight) / 2 + hint1.measuredHeight
        )
        picture.layout(0, 0, 0 + picture.measuredWidth, picture.measuredHeight)
        content.layout(
            16.dp,
            picture.measuredHeight,
            16.dp + content.measuredWidth,
            picture.measuredHeight + content.measuredHeight
        )
        // The button's top is at measuredHeight - 20 - its height, while content ends at
        // measuredHeight - 30 - that height. This leaves a gap of 10 between the text and the
        // button.
        sure.layout(
            (measuredWidth - sure.measuredWidth) / 2,
            measuredHeight - 20.dp - sure.measuredHeight,
            (measuredWidth - sure.measuredWidth) / 2 + sure.measuredWidth,
            measuredHeight - 20.dp
        )
    }
}
