/*
 * Lays out the announcement card: a header picture with the title centred over it, a scrollable
 * text body below, and a confirm button near the bottom. onMeasure gives the picture and button
 * fixed sizes and gives the body whatever height remains. onLayout then places the body directly
 * under the picture and the button 20 units above the bottom edge.
 */
package com.welvalor.wrongbook.main.dialog.announcement

import android.content.Context
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.wrongbook.core.view.TextView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val picture: AppCompatImageView by lazy {
        AppCompatImageView(context).apply { setBackgroundResource(R.mipmap.ic_main_announcement_hint_top) }
    }
    val hint1: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(42f))
            setTextColor(Color.WHITE)
            paint.isFakeBoldText = true
            text = "系统公告"
        }
    }
    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xff666666.toInt())
            gravity = Gravity.START
            // Lets long text scroll inside the fixed height that onMeasure gives this view.
            movementMethod = ScrollingMovementMethod.getInstance()
        }
    }
    val sure: TextView by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(38f))
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff296CD6.toInt()
            setRadii(getDp(44f))
            gravity = Gravity.CENTER
            text = "确定"
        }
    }

    init {
        // Being clickable, the card consumes touches on its blank areas rather than passing them
        // to views beneath it.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, getDp(10f))
        addView(picture)
        addView(hint1)
        addView(content)
        addView(sure)
    }

    /**
     * Order matters: the body's size depends on the picture and button heights, so those are
     * measured first and the body is then re-measured. If the card is 766 tall, with a picture of
     * 210 and a button of 88, the body gets 766 - 210 - 88 - 30 = 438.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setLayoutParams(picture, measuredWidth, getDp(210))
        setLayoutParams(sure, getDp(366), getDp(88))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setLayoutParams(
            content,
            measuredWidth - getDp(32),
            measuredHeight - picture.measuredHeight - sure.measuredHeight - getDp(30)
        ).apply { measureChild(this, widthMeasureSpec, heightMeasureSpec) }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centres the title both ways within the picture's area; it is added after the picture, so
        // it draws on top of it.
        val hint1Top = (picture.measuredHeight - hint1.measuredHeight) / 2
        val hint1Bottom = hint1Top + hint1.measuredHeight
        val hint1Left = (measuredWidth - hint1.measuredWidth) / 2
        val hint1Right = hint1Left + hint1.measuredWidth
        hint1.layout(hint1Left, hint1Top, hint1Right, hint1Bottom)

        val pictureBottom = 0 + picture.measuredHeight
        val pictureRight = 0 + picture.measuredWidth
        picture.layout(0, 0, pictureRight, pictureBottom)
        val contentBottom = pictureBottom + content.measuredHeight
        // The body is 32 narrower than the card, so this 16 inset centres it with equal margins on
        // both sides.
        val contentLeft = getDp(16)
        val contentRight = contentLeft + content.measuredWidth
        content.layout(contentLeft, pictureBottom, contentRight, contentBottom)


        // The button's bottom sits 20 above the card's edge. The 30 reserved in onMeasure
        // therefore leaves a 10 gap between the body and the button.
        val sureBottom = measuredHeight - getDp(20)
        val sureTop = sureBottom - sure.measuredHeight
        val sureLeft = (measuredWidth - sure.measuredWidth) / 2
        val sureRight = sureLeft + sure.measuredWidth
        sure.layout(sureLeft, sureTop, sureRight, sureBottom)
    }
}
