/*
 * Builds a fixed, centred layout for a save dialog: a title, a subtitle, an optional block of text
 * with a button, a grade field with a hint beside it, an image, a confirm button and a close icon.
 * Every child is created lazily, but init adds them all, so they exist from construction on.
 * onMeasure gives most children fixed dp sizes and then measures them all. onLayout stacks them
 * from the top using their measured sizes. The block of text and button only take space when
 * ktvipbj is VISIBLE, and the confirm button is pinned to the bottom instead.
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
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class SaveDialog2Container(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(34f))
            setTextColor(0xff000000.toInt())
            text = "选择科目和年级"
        }
    }

    val subtitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xff333333.toInt())
            text = "错题将自动加入相应分类"
        }
    }

    val ktvipbj by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xffedca87.toInt())
            gravity = Gravity.CENTER_HORIZONTAL
            // The 30 dp top padding keeps this text in the upper part of the 158 dp box, so the
            // ktvipan button can sit over the lower part.
            setPadding(0, getDp(30), 0, 0)
            background = RoundRectDrawable(0xff162036.toInt(), getDp(10f))
            text = "VIP用户拥有无限录题和海量空间权益"
        }
    }

    val ktvipan by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xff182238.toInt())
            gravity = Gravity.CENTER
            background = RoundRectDrawable(0xffcca04c.toInt(), getDp(6f))
            text = "开通VIP"
        }
    }

    val grade by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            setTextColor(0xff000000.toInt())
            gravity = Gravity.CENTER_VERTICAL
            setPadding(getDp(16), 0, getDp(18), 0)
            background = RoundRectDrawable(0xffe9e9e9.toInt(), getDp(10f))
        }
    }

    val gradeSign by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xff999999.toInt())
            text = "（可修改）"
        }
    }

    val label by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.btn_camera_paper_import_save_label)
        }
    }

    /**
     * The fill and border paints share one colour, so the 2 dp stroke does not show as a separate
     * outline.
     */
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff055ffd.toInt()
            backgroundBorderPaint.color = 0xff055ffd.toInt()
            backgroundBorderPaint.strokeWidth = getDp(2f).toFloat()
            border = getDp(1f)
            radii = getDp(35f)
            gravity = Gravity.CENTER
        }
    }

    val close by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_close_black)
            setPadding(getDp(10), getDp(10), getDp(10), getDp(10))
        }
    }

    init {
        // A clickable view consumes the touches it receives, so taps on blank parts of the dialog
        // do not fall through to views behind it.
        isClickable = true
        background = RoundRectDrawable(0xffffffff.toInt(), getDp(20f))
        // Order matters for drawing: gradeSign is added after grade, so it draws on top where the
        // two overlap.
        addView(title)
        addView(subtitle)
        addView(ktvipbj)
        addView(ktvipan)
        addView(grade)
        addView(gradeSign)
        addView(label)
        addView(sure)
        addView(close)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The base call sets this container's own size from the specs. Children do not change that
        // size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // These fixed sizes are applied before measureChildren so the measure pass uses them.
        // title, subtitle and gradeSign get none here and keep the WRAP_CONTENT params that
        // addView gave them.
        grade.setLayoutParams(getDp(470), getDp(80))
        ktvipbj.setLayoutParams(getDp(470), getDp(158))
        ktvipan.setLayoutParams(getDp(140), getDp(48))
        label.setLayoutParams(getDp(470), getDp(80))
        sure.setLayoutParams(getDp(296), getDp(80))
        close.setLayoutParams(getDp(48), getDp(48))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.apply {
            val top = getDp(50)
            val bottom = top + measuredHeight
            // Horizontal centring, used by most children. For example, a 600 px wide container and
            // a 470 px child give left 65 and right 535.
            val left = (this@SaveDialog2Container.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

        subtitle.apply {
            val top = title.bottom + getDp(18)
            val bottom = top + measuredHeight
            val left = (this@SaveDialog2Container.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

        // Bottom edge of the grade view, used to place the label below it
        var bottom: Int
        // Any state other than VISIBLE, including INVISIBLE, takes the else branch and moves grade
        // up under subtitle. ktvipan is only positioned in this branch.
        if (ktvipbj.visibility == View.VISIBLE) {
            ktvipbj.apply {
                val top = subtitle.bottom + getDp(34)
                val bottom = top + measuredHeight
                val left = (this@SaveDialog2Container.measuredWidth - measuredWidth) / 2
                val right = left + measuredWidth
                layout(left, top, right, bottom)
            }

            ktvipan.apply {
                // This is measured from ktvipbj.top, not its bottom, so the 48 dp button lies
                // inside the 158 dp box, from 86 dp to 134 dp down.
                val top = ktvipbj.top + getDp(86)
                val bottom = top + measuredHeight
                val left = (this@SaveDialog2Container.measuredWidth - measuredWidth) / 2
                val right = left + measuredWidth
                layout(left, top, right, bottom)
            }

            grade.apply {
                val top = ktvipbj.bottom + getDp(38)
                // This assigns the outer bottom variable, not a new local, so label can be placed
                // below grade in either branch.
                bottom = top + measuredHeight
                val left = (this@SaveDialog2Container.measuredWidth - measuredWidth) / 2
                val right = left + measuredWidth
                layout(left, top, right, bottom)
            }
        } else {
            grade.apply {
                val top = subtitle.bottom + getDp(34)
                bottom = top + measuredHeight
                val left = (this@SaveDialog2Container.measuredWidth - measuredWidth) / 2
                val right = left + measuredWidth
                layout(left, top, right, bottom)
            }
        }

        label.apply {
            // Here bottom is still the outer variable holding grade's bottom edge, because a local
            // variable wins over the receiver's bottom property. The val on the next line shadows
            // it only from then on.
            val top = bottom + getDp(38)
            val bottom = top + measuredHeight
            val left = (this@SaveDialog2Container.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

        sure.apply {
            // The button is anchored to the container's bottom edge, independent of the stack
            // above. If the container is too short, the button can overlap label.
            val bottom = this@SaveDialog2Container.measuredHeight - getDp(38)
            val top = bottom - measuredHeight
            val left = (this@SaveDialog2Container.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

        close.apply {
            val top = getDp(28)
            val bottom = top + measuredHeight
            // Right-aligned 28 dp in from the container's edge.
            val right = this@SaveDialog2Container.measuredWidth - getDp(28)
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }

        // This must run after grade has been laid out, because it reads grade.top and grade.right.
        // The hint is vertically centred in grade and sits 8 dp inside grade's right edge.
        gradeSign.apply {
            val top = grade.top + (grade.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val right = grade.right - getDp(8)
            val left = right - this.measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
