/*
 * Builds a full-screen page by hand: a header band with a status-bar spacer, a centred title and a
 * back button, then an add-folder row, a scrolling list, and a save button floating over the
 * list's lower part. onMeasure first measures every child with the parent's specs, then uses the
 * measured header and row heights to re-measure the header background and the list so they exactly
 * fill their bands. onLayout stacks the children top to bottom in that order. The list is added
 * before the save button, so the button draws on top of it.
 */
package com.welvalor.wrongbook.camera.source

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.camera.R
import com.welvalor.wrongbook.camera.source.view.ItemAddFolderView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val statusBar by lazy { View(context) }
    val title by lazy { AppCompatTextView(context).setTitle("错题来源") }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }
    private val titleBackground by lazy { View(context) }
    val add by lazy { ItemAddFolderView(context) }
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            // Together with clipToPadding = false, this lets the last items scroll clear of the
            // save button: the button's bottom is 150dp above the container's bottom and it is
            // 88dp tall, so it covers 150 to 238dp, and 258dp leaves a 20dp gap above it.
            val bottomPadding = getDp(258)
            setPadding(0, 0, 0, bottomPadding)
        }
    }
    val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            // -0x1 is 0xFFFFFFFF, which is opaque white.
            setTextColor(-0x1)
            backgroundPaint.setColor(0xFF296CD6.toInt())
            setRadii(getDp(44f))
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    init {
        setBackgroundColor(-0x1)

        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(add)
        addView(content)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The fixed sizes are set before measureChildren so that pass measures back and sure at
        // 48x46dp and 580x88dp.
        back.setLayoutParams(getDp(48), getDp(46))
        sure.setLayoutParams(getDp(580), getDp(88))

        // This pass must come first, because the two calculations below read the measured heights
        // of statusBar, title and add.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The header band is 24dp above the title plus 24dp below it, added to the status-bar and
        // title heights.
        measureChild(
            titleBackground.setLayoutParams(
                measuredWidth,
                (statusBar.measuredHeight + title.measuredHeight + getDp(24) + getDp(24))
            ), widthMeasureSpec, heightMeasureSpec
        )

        // Subtracting the header (status bar, title and two 24dp margins), the add row and the two
        // 16dp gaps makes the list end exactly at the container's bottom edge in onLayout.
        measureChild(
            content.setLayoutParams(
                measuredWidth,
                measuredHeight
                        - statusBar.measuredHeight
                        - title.measuredHeight
                        - add.measuredHeight
                        - getDp(16)
                        - getDp(16)
                        - getDp(24)
                        - getDp(24)
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val titleTop = statusBar.bottom + getDp(24)
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        // This centres back vertically on the title. For example, a 40px title with a 46px back
        // gives (40-46)/2 = -3, so back starts 3px above the title.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = getDp(38)
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        // titleBackground starts at 0 and sits behind statusBar, title and back, because it was
        // added first.
        var top = 0
        var bottom = top + titleBackground.measuredHeight
        var left = 0
        var right = left + titleBackground.measuredWidth
        titleBackground.layout(left, top, right, bottom)

        top = bottom + getDp(16)
        bottom = top + add.measuredHeight
        left = 0
        right = left + add.measuredWidth
        add.layout(left, top, right, bottom)

        top = bottom + getDp(16)
        bottom = top + content.measuredHeight
        left = 0
        right = left + content.measuredWidth
        content.layout(left, top, right, bottom)

        // The save button is anchored to the container's bottom rather than to the list, so it
        // overlaps the list's padded area.
        bottom = measuredHeight - getDp(150)
        top = bottom - sure.measuredHeight
        left = (measuredWidth - sure.measuredWidth) / 2
        right = left + sure.measuredWidth
        sure.layout(left, top, right, bottom)
    }
}
