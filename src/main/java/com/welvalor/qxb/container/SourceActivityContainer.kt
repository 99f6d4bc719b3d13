/*
 * Builds a full-screen white page with a status-bar spacer, a centred title flanked by back and
 * edit controls, a wrapping list and a confirm button near the bottom. Children are created lazily
 * but all are forced into existence by init. onMeasure fixes the back and confirm sizes, measures
 * everything, then derives the header background and list heights from the measured status bar,
 * title and confirm heights. onLayout then places each child from those sizes, anchoring the
 * header row and the list to the title's position.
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
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class SourceActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }

    val title by lazy { AppCompatTextView(context).setTitle("更多错题来源") }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.getDp(), 8.getDp(), 16.getDp(), 8.getDp())
        }
    }
    private val titleBackground by lazy { View(context) }
    val edit by lazy {
        AppCompatTextView(context).apply {
            text = "编辑"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(Color.BLACK)
            val padding = 10.getDp()
            setPadding(padding, padding, padding, padding)
        }
    }
    val content by lazy {
        RecyclerView(context).apply {
            // FlexboxLayoutManager flows items left to right and wraps them onto new rows instead
            // of stacking one per row.
            layoutManager = FlexboxLayoutManager(context)
            clipToPadding = false
            setPadding(0, 0, 0, 0)
        }
    }
    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.getDp())
            setTextColor(Color.WHITE)
            // MyTextView paints its own rounded background through backgroundPaint and setRadii
            // rather than a drawable.
            backgroundPaint.color = 0xff0360fd.toInt()
            paint.isFakeBoldText = true
            setRadii(10f.getDp())
            gravity = Gravity.CENTER
            text = "确认"
        }
    }

    /**
     * Children are drawn in the order they are added, so titleBackground goes first to sit beneath
     * the header widgets.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(edit)
        addView(content)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure fills measuredWidth and measuredHeight here, and the list height below
        // depends on measuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(
            width = 48.getDp(),
            height = 46.getDp()
        )
        sure.setLayoutParams(
            width = 566.getDp(),
            height = 88.getDp()
        )
        // Measuring every child first gives the statusBar, title and sure heights that the two
        // derived sizes below need.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        measureChild(
            titleBackground.setLayoutParams(
                width = measuredWidth,
                height = statusBar.measuredHeight + title.measuredHeight + 24.getDp() + 24.getDp()
            ), widthMeasureSpec, heightMeasureSpec
        )
        measureChild(
            content.setLayoutParams(
                width = 684.getDp(),
                height = measuredHeight - statusBar.measuredHeight - title.measuredHeight - sure.measuredHeight - 20.getDp() - 150.getDp() - 30.getDp() - 24.getDp()
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    /**
     * Order matters: title reads statusBar.bottom, and back, edit and content read the title's top
     * or bottom, so each must be laid out after what it reads.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(
            0,
            0,
            measuredWidth,
            statusBar.measuredHeight
        )
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            statusBar.bottom + 24.getDp(),
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            statusBar.bottom + 24.getDp() + title.measuredHeight,
        )
        back.layout(
            38.getDp(),
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            38.getDp() + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight,
        )
        titleBackground.layout(
            0,
            0,
            0 + titleBackground.measuredWidth,
            0 + titleBackground.measuredHeight
        )
        edit.layout(
            measuredWidth - 26.getDp() - edit.measuredWidth,
            title.top + (title.measuredHeight - edit.measuredHeight) / 2,
            measuredWidth - 26.getDp(),
            title.top + (title.measuredHeight - edit.measuredHeight) / 2 + edit.measuredHeight,
        )
        content.layout(
            36.getDp(),
            title.bottom + 30.getDp(),
            36.getDp() + content.measuredWidth,
            title.bottom + 30.getDp() + content.measuredHeight,
        )
        sure.layout(
            (measuredWidth - sure.measuredWidth) / 2,
            measuredHeight - 150.getDp() - sure.measuredHeight,
            (measuredWidth - sure.measuredWidth) / 2 + sure.measuredWidth,
            measuredHeight - 150.getDp()
        )
    }
}
