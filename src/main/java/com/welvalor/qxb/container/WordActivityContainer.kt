/*
 * Lays out a white page that chains each child's position off the previous child's bounds. Top to
 * bottom, the chain runs: a status-bar spacer, a centered title with a back arrow, a full-width
 * divider, a description and an image, and two centered bordered buttons with a small bold label
 * over the first. onMeasure lets the superclass size the container from its specs, then gives the
 * children fixed layout params before measuring them. onLayout must run in its written order,
 * because each step reads the bounds that an earlier layout call set. The statusBar's measured
 * height decides how far down everything else starts.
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
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.qxb.view.MyImageView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class WordActivityContainer(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    val statusBar by lazy {
        View(context)
    }

    private val title by lazy {
        AppCompatTextView(context).setTitle("转Word")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(
                getDp(16),
                getDp(8),
                getDp(16),
                getDp(8),
            )
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(31f))
            setTextColor(0xff333333.toInt())
            text = "上传文档照片，立即生成可任意编辑的word文档"
        }
    }

    val picture by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_camera_import_word)
        }
    }

    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xffFFFFFF.toInt())
            backgroundPaint.color = 0xff0360FD.toInt()
            backgroundBorderPaint.color = 0xff0360FD.toInt()
            backgroundBorderPaint.strokeWidth = getDp(4f)
            border = getDp(2f)
            radii = getDp(10f)
            gravity = Gravity.CENTER
            text = "从相册上传"
        }
    }

    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xff0360FD.toInt())
            backgroundPaint.color = 0xffFFFFFF.toInt()
            backgroundBorderPaint.color = 0xff0360FD.toInt()
            backgroundBorderPaint.strokeWidth = getDp(2f)
            border = getDp(1f)
            radii = getDp(10f)
            gravity = Gravity.CENTER
            text = "拍照上传"
        }
    }

    val sign by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            gravity = Gravity.CENTER
            paint.isFakeBoldText = true
        }
    }

    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xfff0f0f0.toInt())
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(content)
        addView(picture)
        addView(sure)
        addView(cancel)
        addView(sign)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default measure sets this container's own size from the specs. The assignments below
        // only size the children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(getDp(48), getDp(46))
        picture.setLayoutParams(getDp(644), LayoutParams.WRAP_CONTENT)
        sure.setLayoutParams(getDp(580), getDp(88))
        cancel.setLayoutParams(getDp(580), getDp(88))
        line.setLayoutParams(getDp(720), getDp(6))
        // Layout params are reassigned on every pass, so any size set elsewhere is overwritten
        // here. Children not listed, such as title and content, keep the params addView gave them.
        sign.setLayoutParams(getDp(162), getDp(38))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        0.let {
            // All coordinates are relative to this container, so the l and t arguments are not
            // needed.
            statusBar.layout(it, it, measuredWidth, it + statusBar.measuredHeight)
        }
        // Inside each run block, bare top/bottom/measuredHeight belong to the receiver child. That
        // is why the container's own width needs this@WordActivityContainer.
        statusBar.run {
            (bottom + getDp(24)).let {
                title.layout(
                    (this@WordActivityContainer.measuredWidth - title.measuredWidth) / 2,
                    it,
                    (this@WordActivityContainer.measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
                    it + title.measuredHeight
                )
            }
        }
        // This centers the back arrow vertically on the title. With a title 40 px tall and an
        // arrow 46 px tall, the offset is (40 − 46) / 2 = −3, so the arrow starts 3 px above the
        // title.
        title.run {
            (top + (measuredHeight - back.measuredHeight) / 2).let {
                back.layout(
                    getDp(38),
                    it,
                    getDp(38) + back.measuredWidth,
                    it + back.measuredHeight
                )
            }
        }
        // The divider starts at x 0 with a fixed 720 width rather than the container width, so on
        // wider screens it does not reach the right edge.
        title.run {
            (bottom + getDp(24)).let {
                line.layout(
                    0,
                    it,
                    0 + line.measuredWidth,
                    it + line.measuredHeight
                )
            }
        }
        // The description and the image share a left margin of 38, the same as the back arrow.
        line.run {
            (bottom + getDp(44)).let {
                content.layout(
                    getDp(38),
                    it,
                    getDp(38) + content.measuredWidth,
                    it + content.measuredHeight
                )
            }
        }
        content.run {
            (bottom + getDp(44)).let {
                picture.layout(
                    getDp(38),
                    it,
                    getDp(38) + picture.measuredWidth,
                    it + picture.measuredHeight
                )
            }
        }
        // Both buttons are centered horizontally. Their vertical positions depend on the image's
        // bottom, so the image's wrap-content height shifts them.
        picture.run {
            (bottom + getDp(54)).let {
                sure.layout(
                    (this@WordActivityContainer.measuredWidth - sure.measuredWidth) / 2,
                    it,
                    (this@WordActivityContainer.measuredWidth - sure.measuredWidth) / 2 + sure.measuredWidth,
                    it + sure.measuredHeight
                )
            }
        }
        sure.run {
            (bottom + getDp(52)).let {
                cancel.layout(
                    (this@WordActivityContainer.measuredWidth - cancel.measuredWidth) / 2,
                    it,
                    (this@WordActivityContainer.measuredWidth - cancel.measuredWidth) / 2 + cancel.measuredWidth,
                    it + cancel.measuredHeight
                )
            }
        }
        // The named lambda parameters shadow sure's top and right. The label ends 10 px inside the
        // button's right edge and starts 24 px above its top. A 38 px label therefore overlaps the
        // button's upper 14 px, so it must be added after sure to draw on top.
        sure.run {
            (top - getDp(24)).let { top ->
                (right - getDp(10)).let { right ->
                    sign.layout(
                        right - sign.measuredWidth,
                        top,
                        right,
                        top + sign.measuredHeight
                    )
                }
            }
        }
    }
}
