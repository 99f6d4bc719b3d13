/*
 * Builds a subject-management screen by hand: a header with status bar, centred title, back and
 * help icons, then a "selected" list, an "all" list with a hint label, a save button near the
 * bottom and a full-size overlay frame. Each child is created lazily and added once in init, and
 * the order of adding sets the drawing order. onMeasure gives children fixed dp sizes, measures
 * them all, then sizes the header block from the measured status bar and title. onLayout stacks
 * the sections top-down, each placed from the bottom of the one above.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.view.MyImageView
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * The non-private views are the ones outside code can reach to fill, size or listen to; the
 * private ones are fixed labels set up here.
 */
class SubjectManagementActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * No size is given here, so its measured height is zero unless set elsewhere; that height
     * pushes the title down and adds to the header block.
     */
    val statusBar by lazy {
        View(context)
    }
    val title by lazy {
        AppCompatTextView(context).setTitle("科目管理")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val help by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_core_home_help)
            // A GONE view is skipped by measureChildren, so onLayout still places it at the right
            // edge but with its last measured size, normally zero.
            if (reviewMode) {
                visibility = View.GONE
            }
        }
    }

    private val titleBackground by lazy {
        View(context)
    }

    private val selectedTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(COMPLEX_UNIT_PX, 28f.dp)
            // Colour ints are ARGB: -0x1000000 is opaque black, -0x666667 below is opaque grey and
            // -1 is opaque white.
            setTextColor(-0x1000000)
            text = "已选科目"
        }
    }

    val selectedContent by lazy {
        RecyclerView(context)
    }

    private val allTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(-0x1000000)
            text = "所有科目"
        }
    }

    private val allDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(-0x666667)
            text = "（非系统科目，长按可删除）"
        }
    }

    val allContent by lazy {
        RecyclerView(context)
    }

    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(-1)
            backgroundPaint.color = -0xd6932a
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    val popup by lazy {
        FrameLayout(context).apply {
            // The fixed id lets the overlay be found through R.id.popup.
            setId(R.id.popup)
        }
    }

    /**
     * Views added later draw on top, so titleBackground lies under the header icons and popup
     * covers everything.
     */
    init {
        setBackgroundColor(-0x1)
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(help)
        addView(title)
        addView(selectedTitle)
        addView(selectedContent)
        addView(allTitle)
        addView(allDes)
        addView(allContent)
        addView(sure)
        addView(popup)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets measuredWidth and measuredHeight first; popup and titleBackground
        // below read them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        // The list height follows its items and moves the sections below it.
        selectedContent.setLayoutParams(684.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        allContent.setLayoutParams(684.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        sure.setLayoutParams(580.dp, 88.dp)
        popup.setLayoutParams(measuredWidth, measuredHeight)
        help.setLayoutParams(78.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        // This also measures titleBackground with its default params; the call below measures it
        // again with its real height.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The title background spans the status bar and the title row
        measureChild(
            titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val titleTop = statusBar.bottom + 24.dp
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        title.layout(titleLeft, titleTop, titleLeft + title.measuredWidth, titleTop + title.measuredHeight)

        // Centres back on the title row; a 40 title and 46 icon give backTop = title.top - 3.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backLeft = 38.dp
        back.layout(backLeft, backTop, backLeft + back.measuredWidth, backTop + back.measuredHeight)

        val helpTop = title.top + (title.measuredHeight - help.measuredHeight) / 2
        val helpRight = measuredWidth - 42.dp
        help.layout(helpRight - help.measuredWidth, helpTop, helpRight, helpTop + help.measuredHeight)

        titleBackground.layout(0, 0, titleBackground.measuredWidth, titleBackground.measuredHeight)

        // titleBackground starts at 0, so its bottom equals its measured height.
        val selectedTitleTop = titleBackground.bottom + 40.dp
        val selectedTitleLeft = 36.dp
        selectedTitle.layout(
            selectedTitleLeft,
            selectedTitleTop,
            selectedTitleLeft + selectedTitle.measuredWidth,
            selectedTitleTop + selectedTitle.measuredHeight
        )

        val selectedContentTop = selectedTitle.bottom + 32.dp
        val selectedContentLeft = 36.dp
        selectedContent.layout(
            selectedContentLeft,
            selectedContentTop,
            selectedContentLeft + selectedContent.measuredWidth,
            selectedContentTop + selectedContent.measuredHeight
        )

        // Because selectedContent wraps its items, adding or removing selected subjects moves
        // everything from here down.
        val allTitleTop = selectedContent.bottom + 40.dp
        val allTitleLeft = 36.dp
        allTitle.layout(allTitleLeft, allTitleTop, allTitleLeft + allTitle.measuredWidth, allTitleTop + allTitle.measuredHeight)

        // Centres the hint on the larger title text, then shifts it down 2dp.
        val allDesTop = allTitle.top + (allTitle.measuredHeight - allDes.measuredHeight) / 2 + 2.dp
        val allDesLeft = allTitle.right + 10.dp
        allDes.layout(allDesLeft, allDesTop, allDesLeft + allDes.measuredWidth, allDesTop + allDes.measuredHeight)

        val allContentTop = allDes.bottom + 32.dp
        val allContentLeft = 36.dp
        allContent.layout(
            allContentLeft,
            allContentTop,
            allContentLeft + allContent.measuredWidth,
            allContentTop + allContent.measuredHeight
        )

        // The button is pinned 150dp above the bottom, not below allContent; a long list can reach
        // under it, and the button draws over it.
        val sureBottom = measuredHeight - 150.dp
        val sureLeft = (measuredWidth - sure.measuredWidth) / 2
        sure.layout(sureLeft, sureBottom - sure.measuredHeight, sureLeft + sure.measuredWidth, sureBottom)

        // The overlay fills the whole container.
        popup.layout(0, 0, popup.measuredWidth, popup.measuredHeight)
    }
}
