/*
 * A ViewGroup that builds a name-editing screen in code. It has a status bar spacer, a centred
 * title between back and delete icons over a background band, a single-line input with a counter,
 * and a save button. Each child is created lazily and first built when init adds it. onMeasure
 * fixes four child sizes, measures everything, then sizes the band from the measured status bar
 * and title heights. onLayout places children relative to ones already placed, so title precedes
 * back and delete, and content precedes limit and sure.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setCursorDrawable
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class EditActivity8Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * No size is given to this view here; every vertical position below starts from its bottom.
     */
    val statusBar by lazy {
        View(context)
    }
    val title: TextView by lazy {
        AppCompatTextView(context).setTitle("编辑名称")
    }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.getDp, 8.getDp, 16.getDp, 8.getDp)
        }
    }
    val delete by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_delete)
            setPadding(10.getDp, 10.getDp, 10.getDp, 10.getDp)
        }
    }
    /**
     * This band sits behind the status bar and title row, and its height is computed in onMeasure.
     */
    private val titleBackground by lazy {
        View(context)
    }
    val content by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp)
            setTextColor(0xff010101.toInt())
            setHintTextColor(0xff999999.toInt())
            setSingleLine()
            setCursorDrawable()
            hint = "请输入名称"
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // Input is capped at 8 characters, matching the "0/8" denominator shown by limit.
            filters = arrayOf(InputFilter.LengthFilter(8))
            background = null
        }
    }
    val limit by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.getDp)
            setTextColor(0xff9a9a9a.toInt())
            text = "0/8"
        }
    }
    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp)
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff296cd6.toInt()
            radii = 44f.getDp
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    init {
        setBackgroundColor(0xffffffff.toInt())
        // The order of addView sets the drawing order, so titleBackground goes first and the other
        // children paint over it.
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(delete)
        addView(title)
        addView(content)
        addView(limit)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This sets this view's measured size first, so measuredWidth is ready when the title band
        // is sized below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Fixed sizes are assigned before measureChildren, so these four children are measured
        // with them.
        back.setLayoutParams(48.getDp, 46.getDp)
        delete.setLayoutParams(48.getDp, 48.getDp)
        content.setLayoutParams(400.getDp, 106.getDp)
        sure.setLayoutParams(580.getDp, 88.getDp)

        // This also measures titleBackground with its old params; it is measured again below once
        // the status bar and title heights are known.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The band covers the status bar, 24dp above the title, the title, and 24dp below it. With
        // 24.getDp as 24 px, a 60 px bar and a 40 px title give 148 px.
        measureChild(
            titleBackground.setLayoutParams(
                measuredWidth,
                statusBar.measuredHeight + title.measuredHeight + 24.getDp + 24.getDp
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        // The title sits 24dp under the status bar and is centred horizontally.
        val titleTop = statusBar.bottom + 24.getDp
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        // Back is centred on the title row; a 40 px title and a 46 px icon give (40 - 46) / 2 =
        // -3, so the icon starts 3 px above the title.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = 38.getDp
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        val deleteTop = title.top + (title.measuredHeight - delete.measuredHeight) / 2
        val deleteBottom = deleteTop + delete.measuredHeight
        // Delete mirrors back, inset 38dp from the right edge.
        val deleteRight = measuredWidth - 38.getDp
        val deleteLeft = deleteRight - delete.measuredWidth
        delete.layout(deleteLeft, deleteTop, deleteRight, deleteBottom)

        // The band starts at the origin; its bottom is the anchor for the input below.
        val titleBackgroundBottom = 0 + titleBackground.measuredHeight
        val titleBackgroundRight = 0 + titleBackground.measuredWidth
        titleBackground.layout(0, 0, titleBackgroundRight, titleBackgroundBottom)

        val contentTop = titleBackgroundBottom + 14.getDp
        val contentBottom = contentTop + content.measuredHeight
        val contentLeft = 38.getDp
        val contentRight = contentLeft + content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)

        // The counter is centred vertically on the input and inset 38dp from the right edge.
        val limitTop = content.top + (content.measuredHeight - limit.measuredHeight) / 2
        val limitBottom = limitTop + limit.measuredHeight
        val limitRight = measuredWidth - 38.getDp
        val limitLeft = limitRight - limit.measuredWidth
        limit.layout(limitLeft, limitTop, limitRight, limitBottom)

        // Save sits 140dp below the input and is centred horizontally.
        val sureTop = content.bottom + 140.getDp
        val sureBottom = sureTop + sure.measuredHeight
        val sureLeft = (measuredWidth - sure.measuredWidth) / 2
        val sureRight = sureLeft + sure.measuredWidth
        sure.layout(sureLeft, sureTop, sureRight, sureBottom)
    }
}
