/*
 * A white full-screen ViewGroup showing a status-bar spacer, a centred title with a back arrow, a
 * grey divider, a guide image and a bottom button. onMeasure fixes the sizes of the arrow,
 * divider, image and button, then measures every child. onLayout places the top row first, pins
 * the button near the bottom, and only then centres the image in the space between the divider and
 * the button. That step depends on the button already being laid out.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.MyImageView
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class GuideActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy {
        View(context)
    }

    private val title by lazy {
        AppCompatTextView(context).setTitle("操作指引")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF0F0F0.toInt())
        }
    }

    val content by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_camera_import_file_guide_hint)
        }
    }

    val button by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF055FFD.toInt()
            // The 44dp radius is exactly half of the 88dp button height set in onMeasure.
            radii = 44f.dp
            gravity = Gravity.CENTER
            text = "我知道了，下一步"
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        // Children are drawn in this order. title and line are private, so only statusBar, back,
        // content and button are reachable by callers.
        arrayOf(statusBar, back, title, line, content, button).forEach {
            addView(it)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        // The divider gets a fixed 720dp width and is placed from x = 0, so it is not stretched to
        // this container's width.
        line.setLayoutParams(720.dp, 6.dp)
        // The image has a fixed width and a wrapped height, so its height follows the drawable's
        // proportions as MyImageView measures it.
        content.setLayoutParams(560.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        button.setLayoutParams(522.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.apply {
            val top = statusBar.bottom + 24.dp
            val bottom = top + measuredHeight
            val left = (this@GuideActivityContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        back.apply {
            // Centres the arrow on the title's row. A 70px title and a 46px arrow put the arrow
            // 12px below the title's top.
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = 38.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        line.apply {
            val top = title.bottom + 24.dp
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        button.apply {
            // The button is pinned 60dp above the bottom edge and centred horizontally.
            val bottom = this@GuideActivityContainer.measuredHeight - 60.dp
            val top = bottom - measuredHeight
            val left = (this@GuideActivityContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        // This block must come after the button's layout, because its top reads button.top.
        content.apply {
            // Splits the leftover gap evenly above and below the image. With line.bottom 200,
            // button.top 1400 and a 600px image, top = 200 + (1400 - 200 - 600) / 2 = 500. If the
            // image is taller than the gap, the half becomes negative and the image extends past
            // both ends equally.
            val top = line.bottom + (button.top - line.bottom - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = (this@GuideActivityContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }

}
