/*
 * Builds a screen layout by hand: a header row with a centered title, a back icon on the left and
 * a save label on the right, then a two-column grid list filling the rest of the height. The child
 * views are created lazily and added once in the init block. onMeasure sizes them in two passes,
 * because the header strip and the list take their heights from the measured status bar and title.
 * onLayout then stacks them from the top down. Both methods read the measured sizes of the other
 * children, so each child must be measured before layout runs.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class SortActivityContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    init {
        setBackgroundColor(0xfff0f0f0.toInt())
    }

    val statusBar by lazy {
        View(context)
    }

    val title by lazy {
        AppCompatTextView(context).setTitle("长按拖动排序")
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

    val save by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff055ffd.toInt())
            setPadding(
                10.dp,
                10.dp,
                10.dp,
                10.dp
            )
            text = "保存"
        }
    }

    /**
     * Plain white strip that backs the whole header, from the top edge down to 24.dp below the
     * title.
     */
    private val titleBackground by lazy {
        View(context).apply {
            setBackgroundColor(0xffffffff.toInt())
        }
    }

    val content by lazy {
        RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 2)
            overScrollMode = OVER_SCROLL_NEVER
            clipToPadding = false
            itemAnimator
            setPadding(
                0, 0, 0, 48.dp
            )
        }
    }

    /**
     * Reading each lazy property here creates it. The background strip is added first so that, in
     * the default child drawing order, it is drawn under the other header views.
     */
    init {
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(save)
        addView(title)
        addView(content)
    }

    /**
     * The back icon gets its fixed size before measureChildren, so that pass already uses it. The
     * header strip and the list are measured again afterwards because their heights depend on the
     * status bar and title heights, which are only known once measureChildren has run.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        titleBackground.setLayoutParams(
            measuredWidth,
            statusBar.measuredHeight + title.measuredHeight
                    + 24.dp + 24.dp
        ).apply {
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
        // The list height is the full height minus the header. For example, with a height of 1600,
        // a status bar of 60, a title of 50 and 24.dp equal to 48 px, this gives 1600 - 60 - 50 -
        // 96 = 1394.
        content.setLayoutParams(
            696.dp,
            measuredHeight - statusBar.measuredHeight - title.measuredHeight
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

        // Centers the back icon vertically on the title. If the title measures 60 and the icon 92,
        // the offset is -16, so the icon starts 16 px above the title's top.
        y = title.top + (title.measuredHeight - back.measuredHeight) / 2
        back.layout(
            38.dp, y,
            38.dp + back.measuredWidth, y + back.measuredHeight
        )

        y = title.top + (title.measuredHeight - save.measuredHeight) / 2
        var x = measuredWidth - 28.dp
        save.layout(
            x - save.measuredWidth, y,
            x, y + save.measuredHeight
        )


        titleBackground.layout(
            0,
            0,
            0 + titleBackground.measuredWidth,
            0 + titleBackground.measuredHeight
        )

        // The top is statusBar bottom + 24.dp + title + 24.dp, which matches what onMeasure
        // subtracted, so the list ends exactly at this container's bottom.
        y = title.bottom + 24.dp
        content.layout(
            (measuredWidth - content.measuredWidth) / 2, y,
            (measuredWidth - content.measuredWidth) / 2 + content.measuredWidth,
            y + content.measuredHeight
        )
    }

}
