/*
 * Lays out a white rounded announcement card with a header image and a bold title centered over
 * it, a scrollable text body, and a centered confirm button near the bottom. The card's own size
 * comes from the parent's measure specs. onMeasure then fixes the header and button sizes and
 * gives the body whatever height is left, and onLayout stacks the children using those measured
 * sizes. content and sure are public, so their text and click handling can be set from outside.
 */
package com.welvalor.memorizewords.container.dialog

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.actor.myandroidframework.widget.VerticalScrollableTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class AnnouncementDialogContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val picture by lazy {
        AppCompatImageView(context).apply {
            setBackgroundResource(R.drawable.ic_main_announcement_hint_top)
        }
    }

    val hint1 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 42F.dp)
            setTextColor(0xffffffff.toInt())
            paint.isFakeBoldText = true
            this.text = "系统公告"
        }
    }

    val content by lazy {
        VerticalScrollableTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
            setTextColor(0xff666666.toInt())
            gravity = Gravity.START
        }
    }

    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 38F.dp)
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(44F.dp)
            gravity = Gravity.CENTER
            this.text = "确定"
        }
    }

    init {
        // Being clickable, the container consumes a tap on the card itself instead of handing it
        // back to its parent.
        isClickable = true
        background = RoundRectDrawable(0xffffffff.toInt(), 10F.dp)
        // Children draw in the order they are added, so hint1, added after picture, appears on top
        // of the header image.
        addView(picture)
        addView(hint1)
        addView(content)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The container is sized from the specs first because every child size below is derived
        // from measuredWidth and measuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        picture.setLayoutParams(measuredWidth, 210.dp)
        sure.setLayoutParams(366.dp, 88.dp)
        // hint1 keeps default wrap-content params. This pass gives picture and sure their measured
        // heights, which the body size below depends on, so it must come first. At density 1 in a
        // 700-tall card, the body height is 700 - 210 - 88 - 30 = 372, and the 30dp covers the
        // button's 20dp bottom margin plus a 10dp gap.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // content fills the space between the picture and the button
        measureChild(
            content.setLayoutParams(measuredWidth - 32.dp, measuredHeight - picture.measuredHeight - sure.measuredHeight - 30.dp),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        // The title is centered both ways within the header image's area, not the whole card.
        hint1.layout(
            (measuredWidth - hint1.measuredWidth) / 2,
            (picture.measuredHeight - hint1.measuredHeight) / 2,
            (measuredWidth - hint1.measuredWidth) / 2 + hint1.measuredWidth,
            (picture.measuredHeight - hint1.measuredHeight) / 2 + hint1.measuredHeight
        )
        picture.layout(
            0,
            0,
            picture.measuredWidth,
            picture.measuredHeight
        )
        // The body starts at the header's bottom with a 16dp side inset, matching the 32dp taken
        // off its width.
        content.layout(
            16.dp,
            picture.measuredHeight,
            16.dp + content.measuredWidth,
            picture.measuredHeight + content.measuredHeight
        )
        // In the 700 example the button's top is 700 - 20 - 88 = 592, which is 10dp below the
        // body's bottom at 210 + 372 = 582.
        sure.layout(
            (measuredWidth - sure.measuredWidth) / 2,
            measuredHeight - 20.dp - sure.measuredHeight,
            (measuredWidth - sure.measuredWidth) / 2 + sure.measuredWidth,
            measuredHeight - 20.dp
        )
    }

}
