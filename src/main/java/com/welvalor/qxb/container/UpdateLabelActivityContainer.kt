/*
 * Builds a full-screen form page entirely in code: a status-bar spacer, a back icon, a centred
 * title, a scrolling column of four titled sections that each hold a RecyclerView, and a save
 * button that floats over the bottom of the scroll area. The lazy properties depend on each other:
 * building scroll forces content, and content forces the four sections. onMeasure gives the back
 * icon and the button fixed sizes, measures every child, then measures scroll again so it fills
 * the space below the title. onLayout places each child by hand from its measured size.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class UpdateLabelActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val statusBar by lazy { View(context) }
    private val title by lazy { AppCompatTextView(context).setTitle("批量打标签") }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    /**
     * Because clipToPadding is off, the 240dp bottom padding becomes extra scroll range, so the
     * last section can scroll clear of the save button, whose 88dp height plus 100dp bottom gap
     * covers 188dp. NestedScrollView is a FrameLayout, so the cast below matches the params that
     * addView creates.
     */
    private val scroll by lazy {
        NestedScrollView(context).apply {
            clipToPadding = false
            setPadding(0, 0, 0, 240.dp)
            addView(content)
            (content.layoutParams as? FrameLayout.LayoutParams)?.apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.WRAP_CONTENT
            }
        }
    }
    /**
     * Each section is a vertical pair of a label and a RecyclerView with a fixed 676dp width. The
     * local title shadows the class's title property only inside this block. The other three
     * sections repeat this shape with different label text.
     */
    val grade by lazy {
        val title = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff000000.toInt())
            text = "年级"
        }
        val content = RecyclerView(context)
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(title)
            addView(content)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                marginStart = 44.dp
                topMargin = 30.dp
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = 676.dp
                height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                marginStart = 44.dp
                topMargin = 24.dp
            }
        }
    }
    val subject by lazy {
        val title = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff000000.toInt())
            text = "科目"
        }
        val content = RecyclerView(context)
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(title)
            addView(content)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                marginStart = 44.dp
                topMargin = 30.dp
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = 676.dp
                height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                marginStart = 44.dp
                topMargin = 24.dp
            }
        }
    }
    val source by lazy {
        val title = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff000000.toInt())
            text = "来源"
        }
        val content = RecyclerView(context)
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(title)
            addView(content)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                marginStart = 44.dp
                topMargin = 30.dp
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = 676.dp
                height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                marginStart = 44.dp
                topMargin = 24.dp
            }
        }
    }
    val mastery by lazy {
        val title = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff000000.toInt())
            text = "掌握程度"
        }
        val content = RecyclerView(context)
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(title)
            addView(content)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                marginStart = 44.dp
                topMargin = 30.dp
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = 676.dp
                height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                marginStart = 44.dp
                topMargin = 24.dp
            }
        }
    }
    /**
     * The order of the addView calls sets the top-to-bottom order of the sections inside the
     * scroll.
     */
    val content by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(grade)
            addView(subject)
            addView(source)
            addView(mastery)
        }
    }
    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff296cd6.toInt()
            // 44dp is half of the 88dp height that onMeasure gives this view.
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    /**
     * Children draw in the order they are added, so sure, added last, draws over scroll where the
     * two overlap.
     */
    init {
        setBackgroundColor(0xffffffff.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        addView(scroll)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets measuredWidth and measuredHeight from the specs, and the scroll
        // height below is computed from them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These layout params are assigned again on every measure pass before the children are
        // measured.
        back.setLayoutParams(48.dp, 46.dp)
        sure.setLayoutParams(580.dp, 88.dp)
        // The title and statusBar heights must be measured here first, because the scroll height
        // below subtracts them.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The scroll is measured a second time with an exact height: the parent height minus
        // statusBar, title and two 24dp gaps. For example, with a parent height of 1920 px,
        // statusBar at 60, title at 50 and 24.dp at 30, the height is 1920 − 60 − 50 − 60 = 1750.
        // The setLayoutParams extension returns the view, which is why its result can be passed to
        // measureChild.
        measureChild(
            scroll.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The l, t, r, b arguments are ignored, and every position is computed from measured sizes
        // in this view's own coordinates.
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.let { it.layout((measuredWidth - it.measuredWidth) / 2, statusBar.bottom + 24.dp, (measuredWidth - it.measuredWidth) / 2 + it.measuredWidth, statusBar.bottom + 24.dp + it.measuredHeight) }
        back.let {
            // The icon sits 38dp from the left edge and is centred vertically on the title. For
            // example, a 50 px title and a 46 px icon give a 2 px top offset.
            it.layout(
                38.dp,
                title.top + (title.measuredHeight - it.measuredHeight) / 2,
                38.dp + it.measuredWidth,
                title.top + (title.measuredHeight - it.measuredHeight) / 2 + it.measuredHeight
            )
        }
        // The top is 24dp below the title. Adding the height from onMeasure puts the bottom
        // exactly at this view's bottom edge.
        scroll.layout(0, title.bottom + 24.dp, 0 + scroll.measuredWidth, title.bottom + 24.dp + scroll.measuredHeight)
        // The button is centred horizontally, and its bottom sits 100dp above the bottom edge, on
        // top of the scroll's padded area.
        sure.let { it.layout((measuredWidth - it.measuredWidth) / 2, measuredHeight - 100.dp - it.measuredHeight, (measuredWidth - it.measuredWidth) / 2 + it.measuredWidth, measuredHeight - 100.dp) }
    }
}
