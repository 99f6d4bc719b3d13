/*
 * Lays out a screen in code: a status bar spacer, a centred title and a back arrow, then a row
 * with an icon, a description and a rounded switch button, and a RecyclerView filling the rest.
 * onMeasure gives fixed sizes to the arrow, icon and button, measures every child, then
 * re-measures the list from those heights. onLayout places the top parts downward from the status
 * bar and pins the list to the bottom edge, so both passes must use the same sum for the list to
 * meet the row.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class PointActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val statusBar by lazy { View(context) }
    val title by lazy { AppCompatTextView(context).setTitle() }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    private val icon by lazy { AppCompatImageView(context).apply { setImageResource(R.drawable.ic_camera_recommend_textbook_version) } }
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(Color.BLACK)
        }
    }
    /**
     * This view is only a rounded background shape; switchIcon and switchDes are separate siblings
     * added after it in init, so they draw over it.
     */
    val switchClick by lazy { View(context).apply { background = RoundRectDrawable(0xFF296CD6.toInt(), 26F.dp) } }
    private val switchIcon by lazy { AppCompatImageView(context).apply { setImageResource(R.drawable.ic_camera_recommend_textbook_switch) } }
    private val switchDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            setTextColor(Color.WHITE)
            text = "切换版本"
        }
    }
    val content by lazy {
        RecyclerView(context).apply {
            // Turns off the edge glow when the list is dragged past either end.
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            // With clipping off, items scroll through the 40dp bottom padding, and once the list
            // is scrolled to its end the last item stops 40dp above the bottom.
            clipToPadding = false
            setPadding(0, 0, 0, 40.dp)
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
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

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        icon.setLayoutParams(44.dp, 48.dp)
        switchClick.setLayoutParams(182.dp, 52.dp)
        switchIcon.setLayoutParams(24.dp, 24.dp)
        // Must run before the content measure below, which reads the measured status bar, title
        // and switch heights.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Content takes what is left below the title band and the textbook row under it (the switch
        // button's height and 24dp). For example, 2000 - 60 - 50 - 24.dp - 24.dp - 52.dp - 24.dp.
        measureChild(content.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp - switchClick.measuredHeight - 24.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            statusBar.bottom + 24.dp,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            statusBar.bottom + 24.dp + title.measuredHeight
        )
        // Placed 38dp from the left edge and centred vertically on the title.
        back.layout(
            38.dp,
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            38.dp + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight
        )
        // The textbook row under the title band: icon and version on the left, the switch button
        // on the right with its icon and words centred in it.
        val row = title.bottom + 24.dp + switchClick.measuredHeight / 2
        // The icon and description are centred on row, the vertical middle of the switch button,
        // so all three line up whatever their heights.
        icon.layout(38.dp, row - icon.measuredHeight / 2, 38.dp + icon.measuredWidth, row - icon.measuredHeight / 2 + icon.measuredHeight)
        des.layout(icon.right + 12.dp, row - des.measuredHeight / 2, icon.right + 12.dp + des.measuredWidth, row - des.measuredHeight / 2 + des.measuredHeight)
        // Putting its top at title.bottom + 24dp places its centre exactly on row.
        switchClick.layout(measuredWidth - 38.dp - switchClick.measuredWidth, title.bottom + 24.dp, measuredWidth - 38.dp, title.bottom + 24.dp + switchClick.measuredHeight)
        // Centres the icon, the 8dp gap and the words as one group: a 182 px button, a 24 px icon
        // and 100 px of text give (182 - 24 - 8 - 100) / 2 = 25 px.
        val switchLeft = switchClick.left + (switchClick.measuredWidth - switchIcon.measuredWidth - 8.dp - switchDes.measuredWidth) / 2
        switchIcon.layout(switchLeft, row - switchIcon.measuredHeight / 2, switchLeft + switchIcon.measuredWidth, row - switchIcon.measuredHeight / 2 + switchIcon.measuredHeight)
        // Starts 8dp right of the icon, the same gap that is counted into switchLeft.
        switchDes.layout(switchIcon.right + 8.dp, row - switchDes.measuredHeight / 2, switchIcon.right + 8.dp + switchDes.measuredWidth, row - switchDes.measuredHeight / 2 + switchDes.measuredHeight)
        // Anchored to the bottom edge, so its top falls 24dp under the textbook row when both
        // heights use the same sum.
        content.layout(0, measuredHeight - content.measuredHeight, content.measuredWidth, measuredHeight)
    }
}
