/*
 * Builds the label configuration screen in code and places every child by hand. The screen has a
 * status-bar spacer, a centred title with a back icon, a full-width list, and a save button near
 * the bottom. onMeasure sets fixed layout params for the back icon, list and button, then measures
 * all children. Only after that can it size the title background, because that size comes from the
 * measured title and status bar. onLayout stacks the status bar, title and list from the top, and
 * places the button a fixed distance above the bottom edge.
 */
package com.welvalor.wrongbook.camera.title.configuration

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
import com.welvalor.wrongbook.camera.R
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff296cd6.toInt()
            radii = 44f.dp
            gravity = Gravity.CENTER
            text = "保存"
        }
    }
    /**
     * A blank view behind the status bar and the title row. It is added first, so it draws beneath
     * every other child.
     */
    private val titleBackground by lazy { View(context) }
    val title by lazy {
        AppCompatTextView(context).setTitle("标签配置")
    }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    /**
     * A full-width spacer at the top. The activity returns it from getStatusBarView, and its
     * measured height pushes the title down.
     */
    val statusBar by lazy { View(context) }

    init {
        setBackgroundColor(Color.WHITE)
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(content)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets this container's own measured width first, and the list width below
        // reads that value.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        with(back) {
            setLayoutParams(48.dp, 46.dp)
        }
        with(content) {
            setLayoutParams(this@Container.measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        with(sure) {
            setLayoutParams(580.dp, 88.dp)
        }
        // The title background is measured again after this call, because its height needs the
        // measured heights of the title and the status bar.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        with(titleBackground) {
            // Example: a status bar of 50 px, a title of 60 px and 24.dp as 24 give a background
            // 50 + 24 + 60 + 24 = 158 px high. That matches the title's bottom plus a 24dp gap.
            measureChild(
                setLayoutParams(
                    this@Container.measuredWidth,
                    title.measuredHeight + 24.dp + statusBar.measuredHeight + 24.dp
                ),
                widthMeasureSpec,
                heightMeasureSpec
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        with(statusBar) {
            layout(0, 0, this@Container.measuredWidth, measuredHeight)
        }
        with(title) {
            // The title sits 24dp below the status bar and is centred horizontally. With a width
            // of 1080 and a title of 300, left is 390 and right is 690.
            val top = statusBar.bottom + 24.dp
            layout(
                (this@Container.measuredWidth - measuredWidth) / 2,
                top,
                ((this@Container.measuredWidth - measuredWidth) / 2) + measuredWidth,
                top + measuredHeight
            )
        }
        with(back) {
            // The back icon is centred vertically on the title and inset 38dp from the left edge.
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            layout(38.dp, top, measuredWidth + 38.dp, top + measuredHeight)
        }
        // This must be laid out before the list, because the list's top reads this view's bottom.
        with(titleBackground) {
            layout(
                0,
                0,
                measuredWidth + 0,
                0 + measuredHeight
            )
        }
        with(content) {
            val top = titleBackground.bottom + 16.dp
            layout(0, top, measuredWidth, top + measuredHeight)
        }
        with(sure) {
            // The button is anchored 150dp above the container's bottom, whatever the list height.
            // With a height of 2000, 150.dp as 300 and 88.dp as 176, its bottom is 1700 and its
            // top is 1524.
            val bottom = this@Container.measuredHeight - 150.dp
            val top = bottom - measuredHeight
            layout(
                (this@Container.measuredWidth - measuredWidth) / 2,
                top,
                ((this@Container.measuredWidth - measuredWidth) / 2) + measuredWidth,
                bottom
            )
        }
    }
}
