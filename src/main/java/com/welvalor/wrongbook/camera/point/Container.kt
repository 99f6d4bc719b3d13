package com.welvalor.wrongbook.camera.point

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.camera.R
import com.welvalor.wrongbook.core.extension.setTitle
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val statusBar: View by lazy { View(context) }
    val title: TextView by lazy { AppCompatTextView(context).setTitle() }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }
    private val icon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_camera_recommend_textbook_version)
        }
    }
    val des by lazy {
        AppCompatTextView(context).apply {
            // Sizes are in raw pixels, so the system font scale is not applied.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f).toFloat())
            setTextColor(0xFF000000.toInt())
        }
    }
    val switchClick: View by lazy {
        View(context).apply {
            background = RoundRectDrawable(0xFF296CD6.toInt(), getDp(26f).toFloat())
        }
    }
    private val switchIcon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_camera_recommend_textbook_switch)
        }
    }
    private val switchDes: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f).toFloat())
            setTextColor(0xFFFFFFFF.toInt())
            setText("切换版本")
        }
    }
    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            // With clipToPadding off, items scroll through the 40dp bottom padding, and the last
            // item can still rise above it.
            clipToPadding = false
            setPadding(0, 0, 0, getDp(40))
        }
    }

    /**
     * Add order is drawing order; switchIcon and switchDes come after switchClick so they draw
     * over its blue background.
     */
    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        addView(icon)
        addView(des)
        addView(switchClick)
        addView(switchIcon)
        addView(switchDes)
        addView(content)
    }

    /**
     * Fixed sizes are assigned before measureChildren so the children are measured at these
     * dimensions, not at their image sizes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(getDp(48), getDp(46))
        icon.setLayoutParams(getDp(44), getDp(48))
        switchClick.setLayoutParams(getDp(182), getDp(52))
        switchIcon.setLayoutParams(getDp(24), getDp(24))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The list fills the height left below the status bar, the title row and the textbook row
        // under it (the switch button's height and 24dp).
        measureChild(content.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - getDp(24) - getDp(24) - switchClick.measuredHeight - getDp(24)), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        (statusBar.bottom + getDp(24)).let { top -> title.layout((measuredWidth - title.measuredWidth) / 2, top, (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth, top + title.measuredHeight) }
        (title.top + (title.measuredHeight - back.measuredHeight) / 2).let { top -> back.layout(getDp(38), top, getDp(38) + back.measuredWidth, top + back.measuredHeight) }
        // The textbook row under the title band: icon and version on the left, the switch button
        // on the right with its icon and words centred in it.
        val row = title.bottom + getDp(24) + switchClick.measuredHeight / 2
        icon.layout(getDp(38), row - icon.measuredHeight / 2, getDp(38) + icon.measuredWidth, row - icon.measuredHeight / 2 + icon.measuredHeight)
        des.layout(icon.right + getDp(12), row - des.measuredHeight / 2, icon.right + getDp(12) + des.measuredWidth, row - des.measuredHeight / 2 + des.measuredHeight)
        switchClick.layout(measuredWidth - getDp(38) - switchClick.measuredWidth, title.bottom + getDp(24), measuredWidth - getDp(38), title.bottom + getDp(24) + switchClick.measuredHeight)
        val switchLeft = switchClick.left + (switchClick.measuredWidth - switchIcon.measuredWidth - getDp(8) - switchDes.measuredWidth) / 2
        switchIcon.layout(switchLeft, row - switchIcon.measuredHeight / 2, switchLeft + switchIcon.measuredWidth, row - switchIcon.measuredHeight / 2 + switchIcon.measuredHeight)
        switchDes.layout(switchIcon.right + getDp(8), row - switchDes.measuredHeight / 2, switchIcon.right + getDp(8) + switchDes.measuredWidth, row - switchDes.measuredHeight / 2 + switchDes.measuredHeight)
        // The list is pinned to the bottom edge, so its top falls 24dp below the textbook row,
        // matching the height left for it in onMeasure. For example, at 2000px tall with a 60px
        // status bar, an 80px title, a 104px switch button and 24dp = 48px, the list is
        // 2000 - 60 - 80 - 48 - 48 - 104 - 48 = 1612px tall and starts at y = 388.
        content.let { child -> child.layout(0, measuredHeight - child.measuredHeight, child.measuredWidth, measuredHeight) }
    }
}
