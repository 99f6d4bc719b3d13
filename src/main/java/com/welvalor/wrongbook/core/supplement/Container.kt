/*
 * Builds a full-screen editing page entirely in code. It has a header row with a back icon, a
 * centered title, and a camera icon next to a text action. Below that sit a divider, a scrolling
 * column and a save button near the bottom. The column holds a bordered text input, a
 * right-aligned hint, an image view and three picture views that start hidden. Every child is a
 * lazy property, but init touches all of them, so they all exist once the view is constructed.
 * onMeasure fixes several sizes and then fits the scroll area to the height left below the
 * divider. onLayout places each child by hand from bounds already set on earlier children.
 */
package com.welvalor.wrongbook.core.supplement

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.supplement.view.BorderEditTextView
import com.welvalor.wrongbook.core.supplement.view.PictureView
import com.welvalor.wrongbook.core.supplement.view.PictureView2
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    /**
     * This class never sizes the status bar itself. Its measured height pushes the title and
     * everything below it downward.
     */
    val statusBar: View by lazy { View(context) }
    val title: TextView by lazy { AppCompatTextView(context).setTitle() }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val supplementIcon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_supplement_camera)
        }
    }
    val supplement: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            // The dp extension returns pixels, so text sizes are given in COMPLEX_UNIT_PX rather
            // than sp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF296CD6.toInt())
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }
    private val line: View by lazy { View(context).apply { setBackgroundColor(0xFFF3F3F3.toInt()) } }
    val content: BorderEditTextView by lazy {
        BorderEditTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF9A9A9A.toInt())
            gravity = Gravity.START
            // Input is capped at 8 characters, whatever is typed or pasted.
            filters = arrayOf(InputFilter.LengthFilter(8))
            setBorder(1F.dp)
            setRadii(10F.dp)

            backgroundBorderPaint.strokeWidth = 2F.dp
            backgroundBorderPaint.color = 0xFFF3F3F3.toInt()
            backgroundPaint.color = 0xFFFFFFFF.toInt()

            setPadding(20.dp, 20.dp, 20.dp, 20.dp)

            // Clearing the background drawable leaves the border and fill paints configured above
            // as the input's only visible frame.
            background = null
        }
    }
    val limit: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            setTextColor(0xFF9A9A9A.toInt())
            gravity = Gravity.END
        }
    }
    val supplement2: com.welvalor.wrongbook.core.view.ImageView by lazy { com.welvalor.wrongbook.core.view.ImageView(context) }
    val picture: PictureView2 by lazy { PictureView2(context).apply { visibility = GONE } }
    val picture2: PictureView by lazy { PictureView(context).apply { visibility = GONE } }
    val picture3: PictureView by lazy { PictureView(context).apply { visibility = GONE } }
    /**
     * A vertical column is wrapped in a NestedScrollView. The casts succeed because addView on
     * LinearLayoutCompat gives each child that layout's own params. picture, picture2 and picture3
     * keep their default params.
     */
    private val scroll: NestedScrollView by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(content)
            addView(limit)
            addView(supplement2)
            addView(picture)
            addView(picture2)
            addView(picture3)
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.let {
                it.width = 640.dp
                it.height = LayoutParams.WRAP_CONTENT
                it.topMargin = 30.dp
            }
            (limit.layoutParams as? LinearLayoutCompat.LayoutParams)?.let {
                it.width = LayoutParams.MATCH_PARENT
                it.height = LayoutParams.WRAP_CONTENT
                it.topMargin = 26.dp
                it.marginEnd = 40.dp
            }
            (supplement2.layoutParams as? LinearLayoutCompat.LayoutParams)?.let {
                it.width = 210.dp
                it.height = LayoutParams.WRAP_CONTENT
                it.topMargin = 26.dp
            }
        }.let {
            NestedScrollView(context).apply {
                overScrollMode = View.OVER_SCROLL_NEVER
                clipToPadding = false
                // clipToPadding is false and there are 230dp of bottom padding. This lets the last
                // item scroll clear of the save button, which covers 88dp starting 100dp above the
                // bottom, 188dp in all.
                setPadding(0, 0, 0, 230.dp)
                addView(it)
            }.also { _ ->
                (it.layoutParams as? FrameLayout.LayoutParams)?.let { layoutParams ->
                    layoutParams.width = LayoutParams.MATCH_PARENT
                    layoutParams.height = LayoutParams.WRAP_CONTENT
                }
            }
        }
    }
    val sure: com.welvalor.wrongbook.core.view.TextView by lazy {
        com.welvalor.wrongbook.core.view.TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30F.dp)
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(44F.dp)
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    /**
     * Children draw in the order added. Adding sure last keeps the save button on top of the
     * scroll area it overlaps.
     */
    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        addView(supplementIcon)
        addView(supplement)
        addView(line)
        addView(scroll)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets this view's own measured width and height from the specs. The
        // divider width and the scroll height below both read those values.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        supplementIcon.setLayoutParams(28.dp, 22.dp)
        sure.setLayoutParams(580.dp, 88.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The scroll area fills whatever remains under the header. The two 24dp terms match the
        // gaps above and below the title in onLayout. For example, at one pixel per dp with a 1600
        // height, a 50 status bar, a 40 title and a 4 divider, it gets 1600-50-40-4-24-24 = 1458.
        scroll.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - line.measuredHeight - 24.dp - 24.dp)
        // measureChildren already measured the scroll view with its old params, so it is measured
        // again here with the new height.
        measureChild(scroll, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The status bar spans the full width at the top. Every other child's vertical position
        // depends on its bottom.
        statusBar.apply { layout(0, 0, this@Container.measuredWidth, measuredHeight) }
        title.apply {
            val top = statusBar.bottom + 24.dp
            val bottom = top + measuredHeight
            val left = (this@Container.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        back.apply {
            // Vertically centered on the title row. A 60-tall title and a 46-tall icon give top =
            // title.top + 7.
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = 38.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        supplement.apply {
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            // Right-aligned with a 38dp margin. It must be laid out before supplementIcon, which
            // reads supplement.left.
            val right = this@Container.measuredWidth - 38.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        supplementIcon.apply {
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            // The camera icon sits 4dp left of the text action.
            val right = supplement.left - 4.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        line.apply {
            val top = title.bottom + 24.dp
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        scroll.apply {
            // The scroll area starts right under the divider. With the height from onMeasure, it
            // ends 24dp short of the bottom when the status bar is at the top edge.
            val top = line.bottom
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        sure.apply {
            // The button is anchored 100dp above the bottom edge and centered horizontally, drawn
            // over the lower part of the scroll area.
            val bottom = this@Container.measuredHeight - 100.dp
            val top = bottom - measuredHeight
            val left = (this@Container.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
