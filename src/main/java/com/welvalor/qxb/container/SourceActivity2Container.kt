/*
 * Lays out a screen with a header holding a centered title and a back icon, an add row under the
 * header, a vertical list below that, and a rounded save button floating near the bottom over the
 * list. The children are lazy properties that are all created and added in one init block.
 * onMeasure gives the back icon and the button fixed sizes, measures every child, then measures
 * the header strip and the list again from the measured status bar, title and add-row heights.
 * onLayout stacks header, add row and list from the top and places the button against the bottom,
 * so it depends on the sizes found in onMeasure.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.ItemAddFolderView
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class SourceActivity2Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    init {
        setBackgroundColor(0xffffffff.toInt())
    }

    val statusBar by lazy {
        View(context)
    }

    val title by lazy {
        AppCompatTextView(context).setTitle("错题来源")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(
                16.dp,
                8.dp,
                16.dp,
                8.dp
            )
        }
    }

    private val titleBackground by lazy {
        View(context)
    }

    val add by lazy {
        ItemAddFolderView(context)
    }

    /**
     * The list's bottom padding is drawn over because clipToPadding is false. This lets the last
     * rows scroll up past the save button, which overlaps the lower part of the list.
     */
    val content by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(
                context
            )
            clipToPadding = false
            setPadding(0, 0, 0, 258.dp)
        }
    }

    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    init {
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
        back.setLayoutParams(
            48.dp,
            46.dp
        )

        // The button's size is set before measureChildren so that pass measures it at 580.dp by
        // 88.dp.
        sure.setLayoutParams(
            580.dp, 88.dp
        )
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        titleBackground.setLayoutParams(
            measuredWidth,
            statusBar.measuredHeight + title.measuredHeight
                    + 24.dp + 24.dp
        ).apply {
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
        // The list takes the width and whatever height is left under the header, the add row and
        // the two 16.dp gaps. Its bottom therefore lines up with the container's bottom once
        // onLayout stacks the views.
        content.setLayoutParams(
            measuredWidth,
            measuredHeight - statusBar.measuredHeight - title.measuredHeight
                    - add.measuredHeight - 16.dp - 16.dp
                    - 24.dp - 24.dp
        ).apply {
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(
            0, 0,
            measuredWidth, statusBar.measuredHeight
        )

        var y = statusBar.bottom + 24.dp
        title.layout(
            (measuredWidth - title.measuredWidth) / 2, y,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            y + title.measuredHeight
        )
        y = title.top + (title.measuredHeight - back.measuredHeight) / 2
        back.layout(
            38.dp, y,
            38.dp + back.measuredWidth, y + back.measuredHeight
        )

        titleBackground.layout(
            0,
            0,
            0 + titleBackground.measuredWidth,
            0 + titleBackground.measuredHeight
        )
        // The add row sits 16.dp under the header strip, whose height from onMeasure already
        // includes the status bar, the title and 24.dp above and below the title.
        y = titleBackground.bottom + 16.dp
        add.layout(
            0, y,
            0 + add.measuredWidth, y + add.measuredHeight
        )
        y = add.bottom + 16.dp
        content.layout(
            0, y,
            0 + content.measuredWidth, y + content.measuredHeight
        )

        // The button's bottom edge is 150.dp above the container's bottom, and its 88.dp height
        // puts its top at 238.dp. The list's 258.dp bottom padding leaves the last row 20.dp clear
        // of the button.
        y = measuredHeight - (48 + 102).dp
        sure.layout(
            (measuredWidth - sure.measuredWidth) / 2, y - sure.measuredHeight,
            (measuredWidth - sure.measuredWidth) / 2 + sure.measuredWidth, y
        )
    }

}
