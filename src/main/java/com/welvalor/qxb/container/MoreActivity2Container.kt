/*
 * Lays out an editing screen in code: a header with a status-bar spacer, a centered title and a
 * back icon, then a fixed-width list, a rounded save button near the bottom and a full-size
 * FrameLayout overlay. Each view is created lazily and added in init. onMeasure sets fixed layout
 * params and measures all children. It then measures the list a second time with its height capped
 * to the room below the header. onLayout places each view from those measured sizes.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class MoreActivity2Container(context: Context, attributeSet: AttributeSet? = null) : ViewGroup(context, attributeSet) {
    val statusBar: View by lazy { View(context) }
    val title: TextView by lazy { AppCompatTextView(context).setTitle("") }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.getDp(), 8.getDp(), 16.getDp(), 8.getDp())
        }
    }
    private val titleBackground: View by lazy { View(context) }
    val allContent: RecyclerView by lazy { RecyclerView(context) }
    val sure: MyTextView by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            setTextColor(Color.WHITE)
            setGravity(Gravity.CENTER)
            text = "保存"
            setRadii(44f.getDp())
            backgroundPaint.color = 0xFF296CD6.toInt()
        }
    }
    /**
     * The overlay spans the whole container and is added last, so anything placed in it draws over
     * the header, list and button.
     */
    val popup: FrameLayout by lazy { FrameLayout(context).apply { id = R.id.popup } }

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
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.getDp(), 46.getDp())
        // A fixed 684dp width makes the first measure pass give the list exactly that width,
        // whatever the container's width; the second pass reuses it.
        allContent.setLayoutParams(684.getDp(), ViewGroup.LayoutParams.WRAP_CONTENT)
        sure.setLayoutParams(580.getDp(), 88.getDp())
        popup.setLayoutParams(measuredWidth, measuredHeight)

        // statusBar and title must be measured here before titleBackground's height can be derived
        // from them. The re-measure below also reads allContent's width from this pass.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The re-measure after this call needs the band's height. With a 1600px container, a 160px
        // band and 40.getDp() returning 50, the list may grow to at most 1390px. On a short
        // container, coerceAtLeast turns a negative remainder into a zero cap.
        measureChild(
            titleBackground.setLayoutParams(
                measuredWidth,
                statusBar.measuredHeight + title.measuredHeight + 24.getDp() + 24.getDp()
            ), widthMeasureSpec, heightMeasureSpec
        )
        // Limited to the space below the title band so every row can be scrolled into view.
        allContent.measure(
            View.MeasureSpec.makeMeasureSpec(allContent.measuredWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(
                (measuredHeight - titleBackground.measuredHeight - 40.getDp()).coerceAtLeast(0),
                View.MeasureSpec.AT_MOST
            )
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            statusBar.bottom + 24.getDp(),
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            statusBar.bottom + 24.getDp() + title.measuredHeight
        )
        back.layout(
            38.getDp(),
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            38.getDp() + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight
        )
        titleBackground.layout(0, 0, titleBackground.measuredWidth, titleBackground.measuredHeight)
        // The list is inset 36dp from the left and 40dp below the band, matching the 40dp
        // subtracted when its height was capped.
        allContent.layout(
            36.getDp(),
            titleBackground.bottom + 40.getDp(),
            36.getDp() + allContent.measuredWidth,
            titleBackground.bottom + 40.getDp() + allContent.measuredHeight
        )
        // The button is centered horizontally with its bottom edge 150dp above the container's
        // bottom, whatever the list's height.
        sure.layout(
            (measuredWidth - sure.measuredWidth) / 2,
            measuredHeight - 150.getDp() - sure.measuredHeight,
            (measuredWidth - sure.measuredWidth) / 2 + sure.measuredWidth,
            measuredHeight - 150.getDp()
        )
        // The overlay is laid out last at the full measured size, covering every other child.
        popup.layout(0, 0, popup.measuredWidth, popup.measuredHeight)
    }

}
