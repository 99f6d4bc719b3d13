/*
 * A full-screen ViewGroup that builds a header and a two-column scrolling grid in code and
 * positions them by hand. The init block adds every lazily declared child, so all of them are
 * created at construction. onMeasure fixes sizes for the icons and the divider, measures all
 * children, then measures the grid again with the height left under the header. onLayout stacks
 * the status bar, the centred title and the grid, with the back and add icons vertically centred
 * on the title row. gradeTitle, grade and line start hidden and get no position in onLayout.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class MaterialActivityContainer(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    /**
     * Blank view placed at the very top; its measured height pushes the title and the grid down.
     */
    val statusBar by lazy {
        View(context)
    }
    val title: TextView by lazy {
        AppCompatTextView(context).setTitle("我的素材")
    }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.getDp, 8.getDp, 16.getDp, 8.getDp)
        }
    }

    val add by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_book_paper_subject_add)
            setPadding(10.getDp)
        }
    }

    private val gradeTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.getDp)
            setTextColor(0xFF333333.toInt())
            gravity = Gravity.CENTER
            text = "当前位置："
            isVisible = false
        }
    }

    val grade by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.getDp)
            setTextColor(0xFF333333.toInt())
            setPadding(10.getDp)
            gravity = Gravity.CENTER
            // Bounds are set explicitly because setCompoundDrawables draws with the bounds as
            // given, so the arrow is 24×14 dp to the right of the text; if the resource lookup
            // returns null, no arrow is shown.
            ResourcesCompat.getDrawable(resources, R.drawable.ic_book_paper_grade_arrow, null)?.let { drawable ->
                compoundDrawablePadding = 16.getDp
                drawable.setBounds(0, 0, 24.getDp, 14.getDp)
                setCompoundDrawables(null, null, drawable, null)
            }
            isVisible = false
        }
    }
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            layoutManager = GridLayoutManager(context, 2)
            // With clipToPadding off and a 50 dp bottom padding, items still draw in the padding
            // area, and the last row can scroll clear of the bottom edge.
            clipToPadding = false
            setPadding(0, 0, 0, 50.getDp)
            setBackgroundColor(0xFFF0F0F0.toInt())
        }
    }
    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF0F0F0.toInt())
            isVisible = false
        }
    }


    /**
     * addView order is drawing order, so later children draw over earlier ones.
     */
    init {

        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(add)
        addView(title)
        addView(gradeTitle)
        addView(grade)
        addView(content)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        back.setLayoutParams(48.getDp, 46.getDp)
        add.setLayoutParams(56.getDp, 56.getDp)
        line.setLayoutParams(720.getDp, 6.getDp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The grid gets whatever height is left below the header and its two 24 dp gaps. At
        // density 2 with a height of 1600, a status bar of 60 and a title of 80, that is
        // 1600-60-80-48-48 = 1364. This second measure replaces the one done by measureChildren.
        content.setLayoutParams(
            measuredWidth,
            measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.getDp - 24.getDp,
        ).apply {
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }

    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        //状态栏
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        // The title sits 24 dp below the status bar, centred horizontally; a 200 px title in a
        // 1080 px view starts at 440.
        val titleT = statusBar.bottom + 24.getDp
        val titleL = (measuredWidth - title.measuredWidth) / 2
        val titleB = titleT + title.measuredHeight
        val titleR = titleL + title.measuredWidth
        title.layout(titleL, titleT, titleR, titleB)

        // This centres the icon on the title row. A taller icon gets a negative offset and reaches
        // above the title's top.
        val backT = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backL = 38.getDp
        val backB = backT + back.measuredHeight
        val backR = backL + back.measuredWidth
        back.layout(backL, backT, backR, backB)

        val addT = title.top + (title.measuredHeight - add.measuredHeight) / 2
        val addR = measuredWidth - 30.getDp
        val addB = addT + add.measuredHeight
        val addL = addR - add.measuredWidth
        add.layout(addL, addT, addR, addB)

        // The grid starts with the same 24 dp gap that onMeasure subtracted, so its bottom lands
        // exactly at the view's measured height.
        val contentT =
            title.bottom + 24.getDp
        val contentB = contentT + content.measuredHeight
        val contentL = 0
        val contentR = contentL + content.measuredWidth
        content.layout(contentL, contentT, contentR, contentB)
    }


}
