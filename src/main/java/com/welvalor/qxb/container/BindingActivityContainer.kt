/*
 * Lays out a grey screen with a white title band on top and a form below it. The band is its own
 * view, added first so it draws beneath the status bar spacer, the back icon and the centered
 * title. onMeasure sizes the band from the status bar and title heights plus 24dp above and below
 * the title. onLayout places the header pieces, then resets the running offset to the band's
 * bottom and stacks the two input rows and a centered confirm button under it.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.ItemContentView
import com.welvalor.qxb.view.ItemContentView2
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class BindingActivityContainer(
    context: Context,
    attributeSet: AttributeSet? = null
) : ViewGroup(context, attributeSet) {

    val statusBar by lazy { View(context) }

    val title: TextView by lazy { AppCompatTextView(context).setTitle("绑定手机") }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }

    private val titleBackground by lazy {
        View(context).apply {
            setBackgroundColor(-1)
        }
    }

    val phone by lazy { ItemContentView(context) }

    val password by lazy { ItemContentView2(context) }

    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF296CD6.toInt()
            radii = getDp(44f)
            gravity = Gravity.CENTER
            text = "确定"
        }
    }

    init {
        setBackgroundColor(0xFFF3F3F3.toInt())

        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(phone)
        addView(password)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        back.setLayoutParams(getDp(48), getDp(46))

        sure.setLayoutParams(getDp(580), getDp(88))

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The band's height depends on the measured heights of statusBar and title, so it is sized
        // only after measureChildren. With a 50 px status bar, a 40 px title and 24 px gaps it is
        // 50 + 40 + 24 + 24 = 138.
        measureChild(
            titleBackground.setLayoutParams(
                measuredWidth,
                statusBar.measuredHeight + title.measuredHeight + getDp(24) + getDp(24)
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var t = 0
        statusBar.run {
            layout(0, 0, this@BindingActivityContainer.measuredWidth, measuredHeight)
            // bottom is read after layout, so t starts 24dp below the status bar's placed edge.
            t = this.bottom + getDp(24)
        }
        title.run {
            layout(
                (this@BindingActivityContainer.measuredWidth - measuredWidth) / 2,
                t,
                (this@BindingActivityContainer.measuredWidth - measuredWidth) / 2 + measuredWidth,
                t + measuredHeight
            )
        }
        // Centers the icon vertically on the title. If the icon is taller, e.g. 46 against 40, the
        // offset is -3 and the icon reaches 3 px above the title's top.
        back.run {
            layout(
                getDp(38),
                title.top + (title.measuredHeight - measuredHeight) / 2,
                getDp(38) + measuredWidth,
                title.top + (title.measuredHeight - measuredHeight) / 2 + measuredHeight
            )
        }
        titleBackground.run {
            // t jumps to the band's full height, which already includes the 24dp under the title,
            // so the rows start at the band's lower edge and not at the title's bottom.
            t = measuredHeight
            layout(0, 0, measuredWidth, t)
        }
        phone.run {
            t += getDp(14)
            layout(0, t, measuredWidth, t + measuredHeight.apply { t += measuredHeight })
        }
        password.run {
            t += getDp(4)
            layout(0, t, measuredWidth, t + measuredHeight.apply { t += measuredHeight })
        }
        sure.run {
            t += getDp(228)
            layout(
                (this@BindingActivityContainer.measuredWidth - measuredWidth) / 2,
                t,
                (this@BindingActivityContainer.measuredWidth - measuredWidth) / 2 + measuredWidth,
                t + measuredHeight.apply { t += measuredHeight }
            )
        }
    }
}
