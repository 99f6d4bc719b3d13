/*
 * Builds a contact-us screen as a custom ViewGroup: a white header holding a status-bar spacer, a
 * centred title and a back icon, followed by five contact rows separated by 1dp divider lines.
 * Every child is created lazily, but the init block adds them all at once, so they exist from
 * construction on. onMeasure must size the divider lines and the header background from
 * measurements it has just taken. onLayout then places the header and stacks the rows and dividers
 * from the top, each one starting at the previous one's bottom.
 */
package com.welvalor.wrongbook.mine.contact

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.mine.R
import com.welvalor.wrongbook.mine.feedback.view.ItemContentView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(
        context:Context, attrs: AttributeSet?= null
):ViewGroup(context,attrs){

    /**
     * Nothing in this class gives the spacer a size, yet its measured height sets both the title's
     * top and the header background's height.
     */
    val statusBar by lazy { View(context) }
    val title by lazy { AppCompatTextView(context).setTitle("联系我们") }
    val back by lazy { AppCompatImageView(context).apply {
        setImageResource(R.mipmap.ic_core_back)
        setPadding(16.dp,8.dp,16.dp,8.dp)
    } }
    /**
     * This view is added first so that it draws beneath the status bar, back icon and title, which
     * all sit inside its bounds.
     */
    private val titleBackground by lazy { View(context).apply {
        setBackgroundColor(Color.WHITE)
    } }
    val assistant by lazy { ItemContentView(context).apply {
        icon.setBackgroundResource(R.mipmap.ic_mine_contact_assistant)
        des.text="客服助理"
        content.text="微信：1234567"
    } }
    private val line by lazy { View(context).apply {
        setBackgroundColor(0xFFe5e5e5.toInt())
    } }
    val cooperate by lazy { ItemContentView(context).apply {
        icon.setBackgroundResource(R.mipmap.ic_mine_contact_cooperate)
        des.text="商务合作"
        content.text="0123-45678900"
    } }
    private val line2 by lazy { View(context).apply {
        setBackgroundColor(0xFFe5e5e5.toInt())
    } }
    val complaint by lazy { ItemContentView(context).apply {
        icon.setBackgroundResource(R.mipmap.ic_mine_contact_complaint)
        des.text="用户投诉"
        content.text="微信：1234567"
    } }
    private val line3 by lazy { View(context).apply {
        setBackgroundColor(0xFFe5e5e5.toInt())
    } }
    val customization by lazy { ItemContentView(context).apply {
        icon.setBackgroundResource(R.mipmap.ic_mine_contact_teaching_customization)
        des.text="学校信息化教学定制"
        content.text="0123-45678900"
    } }
    private val line4 by lazy { View(context).apply {
        setBackgroundColor(0xFFe5e5e5.toInt())
    } }
    val email by lazy { ItemContentView(context).apply {
        icon.setBackgroundResource(R.mipmap.ic_mine_contact_email)
        des.text="邮箱"
        content.text="service@mail.example"
    } }
    private val line5 by lazy { View(context).apply {
        setBackgroundColor(0xFFe5e5e5.toInt())
    } }

    /**
     * The order of addView is the drawing order, and the header background must come before the
     * views it sits behind.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(assistant)
        addView(line)
        addView(cooperate)
        addView(line2)
        addView(complaint)
        addView(line3)
        addView(customization)
        addView(line4)
        addView(email)
        addView(line5)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The back icon gets a fixed 48x46dp, with its 16dp/8dp padding inside that size.
        back.setLayoutParams(48.dp,46.dp)

        // measuredWidth is already set here because super.onMeasure ran first, so each divider
        // spans the container's width and is 1dp tall.
        line.setLayoutParams(measuredWidth,1.dp)
        line2.setLayoutParams(measuredWidth,1.dp)
        line3.setLayoutParams(measuredWidth,1.dp)
        line4.setLayoutParams(measuredWidth,1.dp)
        line5.setLayoutParams(measuredWidth,1.dp)

        // measureChildren also measures titleBackground with its old params. The second measure
        // needs the status bar and title heights, so it has to run after this call and overwrite
        // that size.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The header background covers the status bar and the title with 24dp above and below it
        measureChild(titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        // The status bar fills the full width at the very top.
        statusBar.layout(0,0,measuredWidth,statusBar.measuredHeight)

        val titleTop = statusBar.bottom+24.dp
        val titleBottom = titleTop + title.measuredHeight
        // The title is centred horizontally: with a width of 1080 and a title of 200, titleLeft =
        // (1080 - 200) / 2 = 440.
        val titleLeft = (measuredWidth-title.measuredWidth)/2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft,titleTop,titleRight,titleBottom)

        // The back icon is centred vertically on the title. For a 60px title and a 138px icon,
        // backTop = title.top + (60 - 138) / 2 = title.top - 39, so the icon extends above and
        // below the text.
        val backTop=title.top+(title.measuredHeight-back.measuredHeight)/2
        val backBottom=backTop+back.measuredHeight
        val backLeft=38.dp
        val backRight=backLeft+back.measuredWidth
        back.layout(backLeft,backTop,backRight,backBottom)

        // The header background starts at 0, so its measured height of status bar + title + 48dp
        // ends 24dp below the title.
        var top = 0
        var bottom = top + titleBackground.measuredHeight
        var left = 0
        var right = left + titleBackground.measuredWidth
        titleBackground.layout(left,top,right,bottom)

        // A 30dp gap separates the header from the first row.
        top = bottom + 30.dp
        bottom = top + assistant.measuredHeight
        left = 0
        right = left + assistant.measuredWidth
        assistant.layout(left,top,right,bottom)

        // Each divider begins exactly at the bottom of the row above it. All rows and dividers use
        // assistant's measured width as their right edge.
        top = bottom
        bottom = top + line.measuredHeight
        left = 0
        right = left + assistant.measuredWidth
        line.layout(left,top,right,bottom)

        top = bottom
        bottom = top + cooperate.measuredHeight
        left = 0
        right = left + assistant.measuredWidth
        cooperate.layout(left,top,right,bottom)

        top = bottom
        bottom = top + line2.measuredHeight
        left = 0
        right = left + assistant.measuredWidth
        line2.layout(left,top,right,bottom)

        top = bottom
        bottom = top + complaint.measuredHeight
        left = 0
        right = left + assistant.measuredWidth
        complaint.layout(left,top,right,bottom)

        top = bottom
        bottom = top + line3.measuredHeight
        left = 0
        right = left + assistant.measuredWidth
        line3.layout(left,top,right,bottom)

        top = bottom
        bottom = top + customization.measuredHeight
        left = 0
        right = left + assistant.measuredWidth
        customization.layout(left,top,right,bottom)

        top = bottom
        bottom = top + line4.measuredHeight
        left = 0
        right = left + assistant.measuredWidth
        line4.layout(left,top,right,bottom)

        top = bottom
        bottom = top + email.measuredHeight
        left = 0
        right = left + assistant.measuredWidth
        email.layout(left,top,right,bottom)

        // line5 is the last divider, and it closes the stack below the email row.
        top = bottom
        bottom = top + line5.measuredHeight
        left = 0
        right = left + assistant.measuredWidth
        line5.layout(left,top,right,bottom)
    }
}
