/*
 * Builds a fixed contact page as a custom ViewGroup: a white header holding a status-bar spacer, a
 * centred title and a back arrow, followed by a vertical list of contact rows separated by 1dp
 * grey lines. The init block adds every child once, and that order sets drawing order. onMeasure
 * sizes the children and then sizes the header background from the measured status bar and title.
 * onLayout then places each child by hand from those measured sizes, stacking the rows top to
 * bottom.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.ItemContentView9
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ContactActivityContainer(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * Only given a default size here; its height sets where the title and all rows below it start.
     */
    val statusBar by lazy {
        View(context)
    }

    val title: TextView by lazy {
        AppCompatTextView(context).setTitle("联系我们")
    }

    /**
     * The 16dp/8dp padding sits inside the fixed 48x46dp size set in onMeasure, which leaves a
     * 16x30dp area for the arrow drawable.
     */
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    private val titleBackground by lazy {
        View(context).apply { setBackgroundColor(Color.WHITE) }
    }

    val assistant by lazy {
        ItemContentView9(context).apply {
            icon.setBackgroundResource(R.drawable.users_blue)
            des.text = "客服助理"
            content.text = "微信：13800000001"
        }
    }

    private val line by lazy {
        View(context).apply { setBackgroundColor(0xFFE5E5E5.toInt()) }
    }

    val cooperate by lazy {
        ItemContentView9(context).apply {
            icon.setBackgroundResource(R.drawable.cooperation_blue)
            des.text = "商务合作"
            content.text = "13800000001(7x24)"
        }
    }

    /**
     * This row has no icon and an empty label, so it reads as a second value for the row above it.
     */
    val cooperate2 by lazy {
        ItemContentView9(context).apply {
            des.text = ""
            content.text = "18600000002(7x24)"
        }
    }

    private val line2 by lazy {
        View(context).apply { setBackgroundColor(0xFFE5E5E5.toInt()) }
    }

    val complaint by lazy {
        ItemContentView9(context).apply {
            icon.setBackgroundResource(R.drawable.user_complain_blue)
            des.text = "用户投诉"
            content.text = "微信：13800000001"
        }
    }

    private val line3 by lazy {
        View(context).apply { setBackgroundColor(0xFFE5E5E5.toInt()) }
    }

    val customization by lazy {
        ItemContentView9(context).apply {
            icon.setBackgroundResource(R.drawable.school_customize_blue)
            des.text = "学校信息化教学定制"
            content.text = "13800000001(7x24)"
        }
    }

    /**
     * Like cooperate2, this row continues the row above it, with no icon and an empty label.
     */
    val customization2 by lazy {
        ItemContentView9(context).apply {
            des.text = ""
            content.text = "18600000002(7x24)"
        }
    }

    private val line4 by lazy {
        View(context).apply { setBackgroundColor(0xFFE5E5E5.toInt()) }
    }

    val email by lazy {
        ItemContentView9(context).apply {
            icon.setBackgroundResource(R.drawable.email_blue)
            des.text = "邮箱"
            content.text = "support@mail.example"
        }
    }

    private val line5 by lazy {
        View(context).apply { setBackgroundColor(0xFFE5E5E5.toInt()) }
    }

    val companyPhone by lazy {
        ItemContentView9(context).apply {
            icon.setBackgroundResource(R.drawable.phone_blue)
            des.text = "公司电话"
            content.text = "0500-00000003(工作日)"
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        // Added first so it is drawn underneath the status bar, back arrow and title, which share
        // its area.
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(assistant)
        addView(line)
        addView(cooperate)
        addView(cooperate2)
        addView(line2)
        addView(complaint)
        addView(line3)
        addView(customization)
        addView(customization2)
        addView(line4)
        addView(email)
        addView(line5)
        addView(companyPhone)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        // Each separator spans the full measured width and is 1dp tall; this must be set before
        // measureChildren so the new params are used.
        line.setLayoutParams(measuredWidth, 1.dp)
        line2.setLayoutParams(measuredWidth, 1.dp)
        line3.setLayoutParams(measuredWidth, 1.dp)
        line4.setLayoutParams(measuredWidth, 1.dp)
        line5.setLayoutParams(measuredWidth, 1.dp)
        // This also measures titleBackground with its old params; it is measured again below once
        // the title height is known.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The title background spans the status bar and the title with its vertical margins
        measureChild(
            titleBackground.setLayoutParams(
                measuredWidth,
                statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        var top = 0
        var right: Int
        // Each child is placed at running top/bottom offsets; the header children come first and
        // the rows follow from the background's bottom.
        var bottom = statusBar.measuredHeight
        statusBar.layout(left, top, measuredWidth, bottom)
        top = statusBar.bottom + 24.dp
        bottom = top + title.measuredHeight
        // Centres the title horizontally: with a width of 1080px and a title 200px wide, left is
        // 440.
        left = (measuredWidth - title.measuredWidth) / 2
        right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        // Centres the arrow vertically on the title: a 60px title and a 46px arrow give an offset
        // of (60 - 46) / 2 = 7.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = 38.dp
        right = left + back.measuredWidth
        back.layout(left, top, right, bottom)
        // The background starts at the top-left corner, so its height of status bar + title + 48dp
        // ends 24dp below the title.
        bottom = 0 + titleBackground.measuredHeight
        right = 0 + titleBackground.measuredWidth
        titleBackground.layout(0, 0, right, bottom)
        // The rows begin 30dp below the header.
        top = bottom + 30.dp
        bottom = top + assistant.measuredHeight
        // Every row and separator below reuses this right edge, so all of them take the assistant
        // row's measured width.
        right = 0 + assistant.measuredWidth
        assistant.layout(0, top, right, bottom)
        // From here on each child's top is the previous child's bottom, so the rows stack with no
        // gaps. A zero-height child takes no space.
        top = bottom
        bottom = top + line.measuredHeight
        line.layout(0, top, right, bottom)
        top = bottom
        bottom = top + cooperate.measuredHeight
        cooperate.layout(0, top, right, bottom)
        top = bottom
        bottom = top + cooperate2.measuredHeight
        cooperate2.layout(0, top, right, bottom)
        top = bottom
        bottom = top + line2.measuredHeight
        line2.layout(0, top, right, bottom)
        top = bottom
        bottom = top + complaint.measuredHeight
        complaint.layout(0, top, right, bottom)
        top = bottom
        bottom = top + line3.measuredHeight
        line3.layout(0, top, right, bottom)
        top = bottom
        bottom = top + customization.measuredHeight
        customization.layout(0, top, right, bottom)
        top = bottom
        bottom = top + customization2.measuredHeight
        customization2.layout(0, top, right, bottom)
        top = bottom
        bottom = top + line4.measuredHeight
        line4.layout(0, top, right, bottom)
        top = bottom
        bottom = top + email.measuredHeight
        email.layout(0, top, right, bottom)
        top = bottom
        bottom = top + line5.measuredHeight
        line5.layout(0, top, right, bottom)
        top = bottom
        bottom = top + companyPhone.measuredHeight
        companyPhone.layout(0, top, right, bottom)
    }
}
