/*
 * A custom ViewGroup builds a white page: a status-bar strip at the top, a centred title row with
 * a back icon on the left and a text button on the right, and a vertical list below. Each child is
 * created lazily and added in init. onMeasure gives the list whatever height is left after the
 * status bar, the title and two 24dp gaps. onLayout then stacks the children from the top down in
 * that same order.
 */
package com.welvalor.wrongbook.recommend.textbook

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.setPadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * The measured height of this view sets where every other child starts, because onLayout
     * places the title 24dp below its bottom.
     */
    val statusBar by lazy {
        View(context)
    }
    val title by lazy {
        AppCompatTextView(context).setTitle("选择教材")
    }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val sure by lazy {
        AppCompatTextView(context).apply {
            // The size is given in pixels, converted from 26dp, so it follows screen density but
            // not the user's font-scale setting.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            setTextColor(0xff296cd6.toInt())
            gravity = Gravity.CENTER
            setPadding(10.dp)
            text = "完成"
        }
    }
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * The children are drawn in the order they are added, so the list is drawn last, on top of
     * anything it overlaps.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(sure)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The back view's size is set before measureChildren, so that measure pass sees 48dp by
        // 46dp.
        back.setLayoutParams(48.dp, 46.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The list height is the container height minus the status bar, the title and the 24dp
        // gaps above and below the title. For example, with a 2000px height, a 60px bar, an 80px
        // title and 24dp = 72px, the height is 2000 - 60 - 80 - 72 - 72 = 1716px.
        content.apply {
            setLayoutParams(
                this@Container.measuredWidth,
                this@Container.measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp
            )
            // Only the list is measured again here, so the height set above replaces the one from
            // measureChildren.
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // This local t hides the parameter t, so every top position here is measured from the
        // status bar rather than from the parent's bounds.
        val t = statusBar.bottom + 24.dp
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            t,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            t + title.measuredHeight
        )
        // The back view is centred vertically on the title row; if it is taller than the title,
        // the offset is negative and it reaches above the title's top.
        back.apply {
            layout(
                38.dp,
                title.top + (title.measuredHeight - measuredHeight) / 2,
                38.dp + measuredWidth,
                title.top + (title.measuredHeight - measuredHeight) / 2 + measuredHeight
            )
        }
        // The button mirrors the back view: its right edge sits 38dp in from the container's right
        // edge.
        sure.apply {
            layout(
                this@Container.measuredWidth - 38.dp - measuredWidth,
                title.top + (title.measuredHeight - measuredHeight) / 2,
                this@Container.measuredWidth - 38.dp,
                title.top + (title.measuredHeight - measuredHeight) / 2 + measuredHeight
            )
        }
        // Inside apply, measuredWidth is the list's own width, which equals the container's width
        // from onMeasure.
        content.apply {
            layout(0, title.bottom + 24.dp, measuredWidth, title.bottom + 24.dp + measuredHeight)
        }
    }
}
