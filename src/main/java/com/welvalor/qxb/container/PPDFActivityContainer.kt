/*
 * Builds a single fixed page in code: a status-bar spacer, a centred title with a back arrow
 * beside it, a divider, an explanatory text, an image, a hint, two bordered buttons and a
 * footnote. Every child is a lazy property, and init adds them all, so they exist before the first
 * measure pass. onMeasure gives fixed dp sizes to five children and then measures them all.
 * onLayout stacks the children top to bottom, and each top comes from the bottom of a child placed
 * earlier, so the order of layout calls matters. Most children are public properties; title and
 * line stay private.
 */
package com.welvalor.qxb.container

import android.annotation.SuppressLint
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
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.qxb.view.MyImageView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

@SuppressLint("SetTextI18n")
class PPDFActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * No size is set here. Its measured height decides where the title, and so every child below
     * it, begins.
     */
    val statusBar by lazy { View(context) }

    private val title: TextView by lazy {
        AppCompatTextView(context).setTitle("拼PDF")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            // The text size is a pixel count from the dp extension, so it ignores the user's
            // font-scale setting that sp units would follow.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 31f.dp)
            setTextColor(0xff333333.toInt())
            text = "拍照或上传相册图片，即可将图片拼成一份PDF"
        }
    }

    val picture by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_camera_import_ppdf)
        }
    }

    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xffffffff.toInt())
            // This button is filled, with background and border in the same blue and white text.
            // The cancel button below reverses this: a white fill with blue text and border.
            backgroundPaint.color = 0xff0360FD.toInt()
            backgroundBorderPaint.color = 0xff0360FD.toInt()
            backgroundBorderPaint.strokeWidth = 4f.dp
            border = 2f.dp
            radii = 10f.dp
            gravity = Gravity.CENTER
            text = "从相册上传"
        }
    }

    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff0360FD.toInt())
            backgroundPaint.color = 0xffffffff.toInt()
            backgroundBorderPaint.color = 0xff0360FD.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 10f.dp
            gravity = Gravity.CENTER
            text = "拍照上传"
        }
    }

    val content2 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff666666.toInt())
            text = "最多上传20张"
        }
    }

    val content3 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff333333.toInt())
            text = "*部分机型上传图片数量过多可能会影响长图导出"
        }
    }

    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xfff0f0f0.toInt())
        }
    }

    /**
     * Each addView call reads a lazy property, which forces that child to be created here. The add
     * order is also the drawing order, so the divider is drawn last.
     */
    init {
        setBackgroundColor(0xffffffff.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        addView(content)
        addView(picture)
        addView(sure)
        addView(cancel)
        addView(content2)
        addView(content3)
        addView(line)
    }

    /**
     * Fixed sizes are put on the children before measureChildren, which reads each child's
     * LayoutParams; setting them afterwards would measure with the old or default values. The
     * picture keeps its own height at a fixed width.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets only this container's own measured size from the specs; the
        // children are measured below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        picture.setLayoutParams(644.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        sure.setLayoutParams(580.dp, 88.dp)
        cancel.setLayoutParams(580.dp, 88.dp)
        // The divider uses a fixed 720 dp width, not the container's width.
        line.setLayoutParams(720.dp, 6.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The status bar sits at the origin; its bottom is the anchor for the whole column.
        statusBar.run {
            layout(0, 0, measuredWidth, measuredHeight)
        }
        title.run {
            val t = statusBar.bottom + 24.dp
            val b = t + measuredHeight
            // This centres the title horizontally. For example, a 720 px container and a 200 px
            // title give l = 260.
            val l = (this@PPDFActivityContainer.measuredWidth - measuredWidth) / 2
            val r = l + measuredWidth
            layout(l, t, r, b)
        }
        back.run {
            // This centres the back arrow vertically on the title. A 60 px title and a 46 px arrow
            // give an offset of 7 px from title.top.
            val t = title.top + (title.measuredHeight - measuredHeight) / 2
            val b = t + measuredHeight
            val l = 38.dp
            val r = l + measuredWidth
            layout(l, t, r, b)
        }
        line.run {
            // This reads title.bottom, so the title must be laid out before the divider, and the
            // divider before content.
            val t = title.bottom + 24.dp
            val b = t + measuredHeight
            val l = 0
            val r = l + measuredWidth
            layout(l, t, r, b)
        }
        content.run {
            val t = line.bottom + 44.dp
            val b = t + measuredHeight
            // Content and picture share a left margin of 38 dp instead of being centred.
            val l = 38.dp
            val r = l + measuredWidth
            layout(l, t, r, b)
        }
        picture.run {
            val t = content.bottom + 44.dp
            val b = t + measuredHeight
            val l = 38.dp
            val r = l + measuredWidth
            layout(l, t, r, b)
        }
        content2.run {
            // From here down, each child is centred the same way as the title.
            val t = picture.bottom + 30.dp
            val b = t + measuredHeight
            val l = (this@PPDFActivityContainer.measuredWidth - measuredWidth) / 2
            val r = l + measuredWidth
            layout(l, t, r, b)
        }
        sure.run {
            val t = content2.bottom + 54.dp
            val b = t + measuredHeight
            val l = (this@PPDFActivityContainer.measuredWidth - measuredWidth) / 2
            val r = l + measuredWidth
            layout(l, t, r, b)
        }
        cancel.run {
            // The cancel button is placed after sure, so the button drawn second in the column is
            // the camera option.
            val t = sure.bottom + 52.dp
            val b = t + measuredHeight
            val l = (this@PPDFActivityContainer.measuredWidth - measuredWidth) / 2
            val r = l + measuredWidth
            layout(l, t, r, b)
        }
        content3.run {
            // The bottom bound b is not used. The column's total height comes only from the
            // children and their gaps.
            val t = cancel.bottom + 30.dp
            val b = t + measuredHeight
            val l = (this@PPDFActivityContainer.measuredWidth - measuredWidth) / 2
            val r = l + measuredWidth
            layout(l, t, r, b)
        }
    }
}
