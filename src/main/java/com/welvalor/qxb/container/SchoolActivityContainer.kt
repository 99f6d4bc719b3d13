/*
 * Builds a fixed screen layout in code. From top to bottom it stacks a status-bar spacer, a
 * centered title with a back arrow to its left, a header background, a content block and a
 * centered submit button. All lazy children are created and attached in init. onMeasure then fixes
 * their sizes, and onLayout places each child from the bounds of the children placed before it.
 * The header background's height comes from the measured status bar and title, so it is measured
 * after the others, and the title is laid out before the back arrow, which reads title.top.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.qxb.view.ItemContentView13
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class SchoolActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy {
        View(context)
    }

    val title by lazy {
        AppCompatTextView(context).setTitle("设置学校")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }

    /**
     * Kept private and drawn behind the header because it is the first child added in init.
     */
    private val titleBackground by lazy {
        View(context).apply {
            setBackgroundColor(-0x1)
        }
    }

    val content by lazy {
        ItemContentView13(context)
    }

    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f).toFloat())
            setTextColor(-0x1)
            backgroundPaint.color = -0xf3a211
            backgroundBorderPaint.color = -0xf3a211
            backgroundBorderPaint.strokeWidth = getDp(4f).toFloat()
            paint.isFakeBoldText = true
            border = getDp(2f)
            radii = getDp(10f)
            gravity = Gravity.CENTER
            text = "提交"
        }
    }


    /**
     * Add order sets drawing order: titleBackground goes first so the status bar, back arrow and
     * title paint over it.
     */
    init {
        setBackgroundColor(-0x101011)
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(content)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Fixed sizes are assigned before measureChildren so that call measures back and sure at
        // these sizes; the other children keep whatever layout params they already carry.
        back.setLayoutParams(getDp(48), getDp(46))
        sure.setLayoutParams(getDp(580), getDp(88))
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Measured separately because its height sums children measured just above: a 60 px status
        // bar and 50 px title give 110 px plus two 24-dp gaps, matching the gaps above and below
        // the title in onLayout.
        measureChild(titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + getDp(24) + getDp(24)), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val titleTop = statusBar.bottom + getDp(24)
        val titleBottom = titleTop + title.measuredHeight
        // Centers horizontally; with a 1080 px container and a 200 px title, titleLeft = 440.
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        // Vertically centers the arrow on the title; a 60 px title and a 46 px arrow give backTop
        // = title.top + 7, which relies on title having been laid out just above.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = getDp(38)
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        val titleBackgroundTop = 0
        val titleBackgroundBottom = titleBackgroundTop + titleBackground.measuredHeight
        val titleBackgroundLeft = 0
        val titleBackgroundRight = titleBackgroundLeft + titleBackground.measuredWidth
        titleBackground.layout(titleBackgroundLeft, titleBackgroundTop, titleBackgroundRight, titleBackgroundBottom)

        // Content begins 28 dp below the header background, so its position moves with the status
        // bar height.
        val contentTop = titleBackgroundBottom + getDp(28)
        val contentBottom = contentTop + content.measuredHeight
        val contentLeft = 0
        val contentRight = contentLeft + content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)

        // The button is placed relative to the content's bottom rather than the container's, so a
        // tall content block can push it below the visible area.
        val sureTop = contentBottom + getDp(80)
        val sureBottom = sureTop + sure.measuredHeight
        val sureLeft = (measuredWidth - sure.measuredWidth) / 2
        val sureRight = sureLeft + sure.measuredWidth
        sure.layout(sureLeft, sureTop, sureRight, sureBottom)

    }

}
