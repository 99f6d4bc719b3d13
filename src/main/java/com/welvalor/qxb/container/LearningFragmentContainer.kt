/*
 * Shows a white screen with an 88dp band across the top, two tab labels placed over that band, and
 * a frame filling the rest. onMeasure fixes the band size, measures all children, then resizes the
 * frame to the height under the band and measures it again. onLayout stacks the band and the
 * frame, then centres each tab around a point 180dp in from its side.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class LearningFragmentContainer(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(
    context,
    attrs,
) {
    val line by lazy {
        View(context).apply {
            setBackgroundColor(Color.parseColor("#F3F3F3"))
        }
    }

    /**
     * Starts selected and in the blue accent colour, while auto starts grey and unselected.
     */
    val manual by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            getDp(10).run {
                setPadding(this, this, this, this)
            }
            text = "选择知识点"
            setTextColor(Color.parseColor("#055FFD"))
            paint.isFakeBoldText = true
            isSelected = true
        }
    }

    val auto by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            getDp(10).run {
                setPadding(this, this, this, this)
            }
            text = "AI推荐"
            setTextColor(Color.parseColor("#666666"))
            paint.isFakeBoldText = true
        }
    }

    val content by lazy {
        FrameLayout(context).apply {
            id = R.id.content
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        // The tabs are added after the line, so in child draw order they paint over the band they
        // sit on.
        addView(line)
        addView(manual)
        addView(auto)
        addView(content)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(
            widthMeasureSpec,
            heightMeasureSpec,
        )
        line.setLayoutParams(measuredWidth, getDp(88))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Reads the line's measured height, so the line must be measured first. For example, a
        // 1200px container with an 88px band gives the frame 1112px.
        content.setLayoutParams(
            measuredWidth,
            measuredHeight - line.measuredHeight,
        )
        measureChild(
            content,
            widthMeasureSpec,
            heightMeasureSpec,
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var offsetY = 0
        val offsetX = 0
        line.run {
            layout(
                offsetX,
                offsetY,
                offsetX + measuredWidth,
                offsetY + measuredHeight,
            )
            offsetY += measuredHeight
        }
        content.run {
            layout(
                offsetX,
                offsetY,
                offsetX + measuredWidth,
                offsetY + measuredHeight,
            )
        }
        // Tabs are centered vertically on the line, 180dp in from either side
        manual.run {
            val top = line.top + (line.measuredHeight - measuredHeight) / 2
            // Subtracting half the tab width puts the tab's centre on the 180dp point. For
            // example, if 180dp is 180px and the tab is 100px wide, left is 130px.
            val left = getDp(180) - measuredWidth / 2
            layout(
                left,
                top,
                left + measuredWidth,
                top + measuredHeight,
            )
        }
        auto.run {
            val top = line.top + (line.measuredHeight - measuredHeight) / 2
            // Mirrors the manual tab from the right edge. With a 720px width, 180dp as 180px and a
            // 100px tab, right is 590px and left is 490px, so the centre lands at 540px.
            val right = this@LearningFragmentContainer.measuredWidth - getDp(180) + measuredWidth / 2
            layout(
                right - measuredWidth,
                top,
                right,
                top + measuredHeight,
            )
        }
    }
}
