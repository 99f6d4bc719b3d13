/*
 * Builds a screen with a white title band above a two-column grid list. The band holds a centred
 * title, a back icon on the left and a save text on the right. All children are created lazily and
 * added in init; they draw in add order, so the band sits beneath the status bar and the title-bar
 * controls. onMeasure sizes the band and gives the list the remaining height, and onLayout stacks
 * them with back and save centred on the title.
 */
package com.welvalor.wrongbook.camera.paper.sort

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.setPadding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welvalor.wrongbook.camera.R
import com.welvalor.wrongbook.core.extension.setTitle
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attributeSet: AttributeSet? = null) :
    ViewGroup(context, attributeSet) {

    val statusBar: View by lazy {
        View(context)
    }

    val title: TextView by lazy {
        AppCompatTextView(context).setTitle("长按拖动排序")
    }

    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }

    val save: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xFF296CD6.toInt())
            setPadding(getDp(10))
            text = "保存"
        }
    }

    private val titleBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(-1)
        }
    }

    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 2)
            overScrollMode = OVER_SCROLL_NEVER
            // With clipToPadding off, the getDp(48) bottom padding lets the last row scroll clear
            // of the bottom edge while items still draw through the padded area.
            clipToPadding = false
            itemAnimator
            setPadding(0, 0, 0, getDp(48))
        }
    }

    init {
        setBackgroundColor(0xfff0f0f0.toInt())
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(save)
        addView(title)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets this container's own measuredWidth and measuredHeight, which the
        // child sizes below are computed from, so it has to run first.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // back gets its fixed size before measureChildren, and the statusBar and title heights
        // measured there feed both calculations below.
        back.setLayoutParams(getDp(48), getDp(46))
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        titleBackground.setLayoutParams(
            measuredWidth,
            statusBar.measuredHeight + title.measuredHeight + getDp(24) + getDp(24)
        ).let { measureChild(it, widthMeasureSpec, heightMeasureSpec) }

        // Example: with a measured height of 1600, a status bar of 50, a title of 40 and getDp(24)
        // giving 24, the list is 1600-50-40-24-24 = 1462 px tall.
        content.setLayoutParams(
            getDp(696),
            measuredHeight - statusBar.measuredHeight -
                    title.measuredHeight - getDp(24) - getDp(24)
        ).let { measureChild(it, widthMeasureSpec, heightMeasureSpec) }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val top = statusBar.bottom + getDp(24)
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            top,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            top + title.measuredHeight
        )

        // back and save share the title's vertical centre: each top is offset from title.top by
        // half the gap between the title's height and its own.
        back.layout(
            getDp(38),
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            getDp(38) + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight
        )

        save.layout(
            measuredWidth - getDp(28) - save.measuredWidth,
            title.top + (title.measuredHeight - save.measuredHeight) / 2,
            measuredWidth - getDp(28),
            title.top + (title.measuredHeight - save.measuredHeight) / 2 + save.measuredHeight
        )

        titleBackground.layout(
            0,
            0,
            0 + titleBackground.measuredWidth,
            0 + titleBackground.measuredHeight
        )

        // The list is centred horizontally and starts getDp(24) below the title, which is exactly
        // where the band's measured height ends.
        content.layout(
            (measuredWidth - content.measuredWidth) / 2,
            title.bottom + getDp(24),
            (measuredWidth - content.measuredWidth) / 2 + content.measuredWidth,
            title.bottom + getDp(24) + content.measuredHeight
        )
    }
}
