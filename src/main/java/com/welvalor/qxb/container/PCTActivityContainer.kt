/*
 * Builds a fixed, single-column screen for the long-image ("拼长图") entry page: a status-bar spacer,
 * a centered title with a back arrow, a divider, an intro text, a picture, two notes and two
 * bordered buttons. Every lazy child is created in init, because addView reads each one. onMeasure
 * gives five children fixed getDp sizes and then measures all children. onLayout stacks them from
 * the top, with each position taken from the bottom of the child placed before it.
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
import com.welvalor.qxb.view.MyImageView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class PCTActivityContainer(context: Context, attributeSet: AttributeSet? = null) : ViewGroup(context, attributeSet) {
    /**
     * Public and given no size here, so its height comes from whatever layout params it carries
     * when measured. Everything below it moves down by that height.
     */
    val statusBar by lazy { View(context) }

    private val title by lazy {
        AppCompatTextView(context).setTitle("拼长图")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(31F))
            setTextColor(-0xcccccd)
            text = "拍照或上传相册图片，即可将图片拼成一张长图"
        }
    }

    val picture by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_camera_import_pct)
        }
    }

    /**
     * Filled button labelled "从相册上传". Its fill and border share one color, so only its text stands
     * out against the fill.
     */
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30F))
            setTextColor(-0x1)
            backgroundPaint.color = -0xfc9f03
            backgroundBorderPaint.color = -0xfc9f03
            backgroundBorderPaint.strokeWidth = getDp(4F).toFloat()
            border = getDp(2F)
            setRadii(getDp(10F).toFloat())
            gravity = Gravity.CENTER
            text = "从相册上传"
        }
    }

    /**
     * Outlined counterpart of sure, labelled "拍照上传". Its border width and stroke are half of
     * sure's.
     */
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30F))
            setTextColor(-0xfc9f03)
            backgroundPaint.color = -0x1
            backgroundBorderPaint.color = -0xfc9f03
            backgroundBorderPaint.strokeWidth = getDp(2F).toFloat()
            border = getDp(1F)
            setRadii(getDp(10F).toFloat())
            gravity = Gravity.CENTER
            text = "拍照上传"
        }
    }

    val content2 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30F))
            setTextColor(-0x99999a)
            text = "最多上传20张"
        }
    }

    val content3 by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26F))
            setTextColor(-0xcccccd)
            text = "*部分机型上传图片数量过多可能会影响长图导出"
        }
    }

    private val line by lazy { View(context).apply { setBackgroundColor(-0xf0f10) } }

    /**
     * The order of addView calls sets the drawing order. Layout positions do not depend on it.
     */
    init {
        setBackgroundColor(-0x1)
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

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets the container's own measured size from the incoming specs before the children are
        // sized.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Layout params must be assigned before measureChildren, which reads each child's params
        // to build its measure spec. Children given no params here keep the ones they were added
        // with.
        back.setLayoutParams(getDp(48), getDp(46))
        picture.setLayoutParams(getDp(644), LayoutParams.WRAP_CONTENT)
        sure.setLayoutParams(getDp(580), getDp(88))
        cancel.setLayoutParams(getDp(580), getDp(88))
        line.setLayoutParams(getDp(720), getDp(6))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top: Int
        // Each later top is read from a previously placed child's bottom or top. That is why the
        // layout calls must stay in this order.
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        top = statusBar.bottom + getDp(24)
        // Centers horizontally with (parentWidth - childWidth) / 2. A child wider than the parent
        // gets a negative left edge.
        title.layout((measuredWidth - title.measuredWidth) / 2, top, (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth, top + title.measuredHeight)
        // Vertically centers back on the title. For example, a title 60 px tall and back 46 px
        // tall gives back a top offset of (60 - 46) / 2 = 7 px below the title's top.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        back.layout(getDp(38), top, getDp(38) + back.measuredWidth, top + back.measuredHeight)
        top = title.bottom + getDp(24)
        // The divider starts at x = 0 with its own fixed width rather than the parent's width, so
        // it is not centered.
        line.layout(0, top, 0 + line.measuredWidth, top + line.measuredHeight)
        top = line.bottom + getDp(44)
        content.layout(getDp(38), top, getDp(38) + content.measuredWidth, top + content.measuredHeight)
        top = content.bottom + getDp(44)
        picture.layout(getDp(38), top, getDp(38) + picture.measuredWidth, top + picture.measuredHeight)
        top = picture.bottom + getDp(30)
        content2.layout((measuredWidth - content2.measuredWidth) / 2, top, (measuredWidth - content2.measuredWidth) / 2 + content2.measuredWidth, top + content2.measuredHeight)
        top = content2.bottom + getDp(52)
        content3.layout((measuredWidth - content3.measuredWidth) / 2, top, (measuredWidth - content3.measuredWidth) / 2 + content3.measuredWidth, top + content3.measuredHeight)
        top = content3.bottom + getDp(54)
        sure.layout((measuredWidth - sure.measuredWidth) / 2, top, (measuredWidth - sure.measuredWidth) / 2 + sure.measuredWidth, top + sure.measuredHeight)
        // cancel is placed last and nothing follows it. Content that runs past the container's
        // height is simply laid out beyond the bottom edge.
        top = sure.bottom + getDp(52)
        cancel.layout((measuredWidth - cancel.measuredWidth) / 2, top, (measuredWidth - cancel.measuredWidth) / 2 + cancel.measuredWidth, top + cancel.measuredHeight)
    }
}
