/*
 * Builds a full-size page on a white background. Its title band holds a status-bar spacer, a
 * centred title and a back button drawn over a background strip. Below the band sit a fixed-width
 * list and a bottom button, with a full-size FrameLayout overlay on top. onMeasure calls super
 * first so the container's own size is known. It sizes the children from that size, then sizes the
 * title background last from the measured status bar and title heights. onLayout stacks the title
 * parts from the top, hangs the list below the title background and places the button a fixed
 * distance above the bottom edge.
 */
package com.welvalor.wrongbook.camera.subject

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.camera.R
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Gets no size here, so its height is whatever its LayoutParams produce in measureChildren,
     * and the title and title background are placed from it.
     */
    val statusBar by lazy {
        View(context)
    }
    val title by lazy {
        AppCompatTextView(context).setTitle("所有科目")
    }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    /**
     * Added first in init, so it is drawn beneath the status bar, back button and title.
     */
    private val titleBackground by lazy {
        View(context)
    }
    val allContent by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }
    val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            radii = 44f.dp
            gravity = Gravity.CENTER
            text = "保存"
        }
    }
    /**
     * Added last and sized to the whole container, so it draws above every other child; the id
     * lets it be looked up by R.id.popup.
     */
    val popup by lazy {
        FrameLayout(context).apply {
            id = R.id.popup
        }
    }

    /**
     * The order of addView calls is the drawing order, from bottom to top.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(allContent)
        addView(sure)
        addView(popup)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs first so that measuredWidth and measuredHeight are set before the popup and title
        // background read them below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        allContent.setLayoutParams(684.dp, LayoutParams.WRAP_CONTENT)
        sure.setLayoutParams(580.dp, 88.dp)
        // Uses this view's own measured size, so the overlay always matches the container.
        popup.setLayoutParams(measuredWidth, measuredHeight)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Must follow measureChildren because it reads the measured heights of the status bar and
        // title. The band is title height plus 24.dp above and below, so with a 40 px title it
        // ends 24.dp under the title's bottom edge. The extension's result is passed straight to
        // measureChild.
        measureChild(titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp), widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.layout((measuredWidth - title.measuredWidth) / 2, statusBar.bottom + 24.dp, (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth, statusBar.bottom + 24.dp + title.measuredHeight)
        // Centred on the title's own top and height; a 46 px button next to a 40 px title starts 3
        // px above it.
        back.layout(38.dp, title.top + (title.measuredHeight - back.measuredHeight) / 2, 38.dp + back.measuredWidth, title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight)
        titleBackground.layout(0, 0, 0 + titleBackground.measuredWidth, 0 + titleBackground.measuredHeight)
        // Starts 40.dp below the title background's bottom, so the list moves with the status bar
        // and title heights.
        allContent.layout(36.dp, titleBackground.bottom + 40.dp, 36.dp + allContent.measuredWidth, titleBackground.bottom + 40.dp + allContent.measuredHeight)
        // Horizontally centred, with its bottom edge 150.dp above the container's bottom.
        sure.layout((measuredWidth - sure.measuredWidth) / 2, measuredHeight - 150.dp - sure.measuredHeight, (measuredWidth - sure.measuredWidth) / 2 + sure.measuredWidth, measuredHeight - 150.dp)
        popup.layout(0, 0, 0 + popup.measuredWidth, 0 + popup.measuredHeight)
    }
}
