/*
 * Builds a print-settings screen in code as a custom ViewGroup. It stacks a status bar strip, a
 * centred title with a back icon beside it, and a scrolling column that holds a template picker
 * above a list, with a rounded button floating near the bottom. Children are created lazily and
 * added once in init, so the button, added last, draws over the scroll area. onMeasure fixes the
 * sizes of the back icon and the button, measures every child, then gives the scroll area the
 * leftover height. onLayout places each child top-down from those measured sizes.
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
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.ItemSelectTemplateView
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class PrintSettingActivityContainer(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val statusBar by lazy { View(context) }
    val title by lazy { AppCompatTextView(context).setTitle("打印设置") }
    val back by lazy { AppCompatImageView(context).apply {
        setImageResource(R.drawable.icon_arrow_left_black)
        setPadding(16.dp, 8.dp, 16.dp, 8.dp)
    } }
    val content by lazy { RecyclerView(context).apply {
        overScrollMode = View.OVER_SCROLL_NEVER
        layoutManager = LinearLayoutManager(context)
        // A zero change duration makes item updates redraw in place instead of cross-fading.
        itemAnimator?.changeDuration = 0L
    } }
    val template by lazy { ItemSelectTemplateView(context) }
    val scroll by lazy { NestedScrollView(context).apply {
        val layout = LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(template)
            addView(content)
            // addView has already given the list default params, so this only widens them to the
            // column.
            content.layoutParams?.also {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        overScrollMode = View.OVER_SCROLL_NEVER
        clipToPadding = false
        // The button's bottom edge sits 100.dp above the screen bottom and it is 88.dp tall, so it
        // covers 188.dp; 228.dp of unclipped padding lets the last rows scroll clear of it.
        setPadding(0, 0, 0, 228.dp)
        addView(layout)
        layout.layoutParams?.also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    } }
    val sure by lazy { MyTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
        setTextColor(Color.WHITE)
        backgroundPaint.color = 0xFF296CD6.toInt()
        setRadii(44f.dp)
        gravity = Gravity.CENTER
        text = "保存"
    } }

    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(scroll)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Params are set before measureChildren so the fixed sizes apply in this same measure
        // pass.
        back.setLayoutParams(48.dp, 46.dp)
        sure.setLayoutParams(580.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The scroll area fills the height left below the status bar and the title with its margins
        scroll.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp).also {
            // Remeasures the scroll area with its exact size, e.g. 1600 - 50 - 60 - 48 = 1442 px.
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.also {
            val start = 24.dp + statusBar.bottom
            val bottom = start + it.measuredHeight
            val left = (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, start, right, bottom)
        }
        back.also {
            // Centres the icon vertically on the title line.
            val top = title.top + (title.measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val left = 38.dp
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        scroll.also {
            // The 24.dp gap matches the second margin subtracted in onMeasure, so the scroll area
            // ends at the view's bottom.
            val start = title.bottom + 24.dp
            val bottom = start + it.measuredHeight
            val left = 0
            val right = left + it.measuredWidth
            it.layout(left, start, right, bottom)
        }
        sure.also {
            // The button is anchored 100.dp above the bottom edge and overlaps the scroll area
            // instead of taking space from it.
            val bottom = measuredHeight - 100.dp
            val top = bottom - it.measuredHeight
            val left = (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
    }
}
