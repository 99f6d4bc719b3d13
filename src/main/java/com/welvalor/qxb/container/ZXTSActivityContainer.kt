/*
 * Lays out a screen as a custom ViewGroup with a status-bar spacer, a centered title with a back
 * arrow, a thin divider, an image and a rounded, bordered button. onMeasure gives fixed dp sizes
 * to the arrow, image, button and divider, then measures all children in one pass. onLayout stacks
 * the status bar, title, divider and image from the top. It anchors the button 160dp above the
 * container's bottom instead, so the button's position does not depend on the image's height. The
 * title and divider stay private, while the other views are exposed to callers.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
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
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.qxb.view.MyImageView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ZXTSActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Its measured height sets where the title, and so everything below it, begins.
     */
    val statusBar: View by lazy {
        View(context)
    }

    private val title: TextView by lazy {
        AppCompatTextView(context).setTitle("注销账号")
    }

    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val picture: MyImageView by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.bg_mine_unsubscribe_content)
        }
    }

    val sure: BorderTextView by lazy {
        BorderTextView(context).apply {
            // The text size is in pixels derived from dp, so it scales like the layout sizes.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.WHITE)
            // The fill and border paints share one color, so the 4dp border stroke blends into the
            // fill.
            backgroundPaint.color = 0xFF0C5DEF.toInt()
            backgroundBorderPaint.color = 0xFF0C5DEF.toInt()
            backgroundBorderPaint.strokeWidth = 4f.dp
            paint.isFakeBoldText = true
            setBorder(2f.dp)
            setRadii(10f.dp)
            gravity = Gravity.CENTER
            text = "继续注销"
        }
    }

    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF0F0F0.toInt())
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(picture)
        addView(sure)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        // The width is fixed while the height is left to the content, so the image's measured
        // height decides how far it extends down.
        picture.setLayoutParams(720.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        sure.setLayoutParams(608.dp, 92.dp)
        line.setLayoutParams(720.dp, 6.dp)
        // Unlike a layout where one child's size depends on another, each size here is fixed or
        // content-driven, so one measuring pass is enough.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val titleTop = statusBar.bottom + 24.dp
        val titleBottom = title.measuredHeight + titleTop
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop,titleRight,titleBottom)

        // The arrow is vertically centered on the title, as in the title row above.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = 38.dp
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        // The divider sits 24dp below the title, and the image starts directly at the divider's
        // bottom.
        val lineTop = title.bottom + 24.dp
        val lineBottom = lineTop + line.measuredHeight
        val lineRight = 0 + line.measuredWidth
        line.layout(0, lineTop,lineRight,lineBottom)

        val pictureTop = lineBottom
        val pictureBottom = pictureTop + picture.measuredHeight
        val pictureRight = 0 + picture.measuredWidth
        picture.layout(0, pictureTop,pictureRight,pictureBottom)

        // Example, if dp doubles pixels: with a height of 2000px, the bottom is 2000 − 320 = 1680
        // and the top is 1680 − 184 = 1496. A 1440px width centers the 1216px button at left 112.
        val sureBottom = measuredHeight - 160.dp
        val sureTop = sureBottom - sure.measuredHeight
        val sureLeft = (measuredWidth - sure.measuredWidth) / 2
        val sureRight = sureLeft + sure.measuredWidth
        sure.layout(sureLeft, sureTop,sureRight,sureBottom)
    }
}
