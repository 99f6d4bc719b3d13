/*
 * Builds a fixed-layout dialog panel: a title image at the top, a centred two-line message, and
 * two rounded buttons in a row, all over a white rounded-rectangle backdrop. Each child is created
 * lazily, but the addView calls in init force all of them at construction, so every one exists
 * before the first measure. onMeasure gives fixed dp sizes to all children except the backdrop,
 * which takes the container's measured width. onLayout then places each child by hand from those
 * measured sizes.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.qxb.view.MyImageView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class TJDialogContainer
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {
    val title by lazy<MyImageView> {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_core_dialog_wxhp_title)
        }
    }
    val text by lazy<AppCompatTextView> {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 36f.dp)
            setTextColor(-0x1000000)
            gravity = Gravity.CENTER
            text = "您觉得我们的软件不错，\n请推荐给您的朋友"
        }
    }
    val cancel by lazy<BorderTextView> {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(-0xfaa003)
            backgroundPaint.color = -0x1
            backgroundBorderPaint.color = -0xfaa003
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 44f.dp
            gravity = Gravity.CENTER
            text = "下次吧"
        }
    }
    val sure by lazy<BorderTextView> {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(-0x1)
            backgroundPaint.color = -0xfaa003
            backgroundBorderPaint.color = -0xfaa003
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 44f.dp
            gravity = Gravity.CENTER
            text = "前去推荐"
        }
    }
    val background_2 by lazy<View> {
        View(context).apply {
            background = RoundRectDrawable(-0x1, 20f.dp)
        }
    }

    // Making the container clickable means taps on its empty areas are consumed here. The add
    // order is also the draw order, so the backdrop, added first, paints beneath the other four.
    init {
        isClickable = true
        addView(background_2)
        addView(title)
        addView(text)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets measuredWidth first, and background_2's width reads it. The layout
        // params must be set before measureChildren, which measures each child from them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        title.setLayoutParams(192.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        text.setLayoutParams(520.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        cancel.setLayoutParams(244.dp, 88.dp)
        sure.setLayoutParams(244.dp, 88.dp)
        background_2.setLayoutParams(measuredWidth, 512.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The title is centred horizontally at the very top. For example, with a 720 px container
        // and a 192 px title, its left edge is (720 - 192) / 2 = 264.
        title.layout(
            (measuredWidth - title.measuredWidth) / 2, 0,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            0 + title.measuredHeight
        )
        // The message is centred the same way and starts 80 dp below the title's bottom edge.
        text.layout(
            (measuredWidth - text.measuredWidth) / 2, (0 + title.measuredHeight) + 80.dp,
            (measuredWidth - text.measuredWidth) / 2 + text.measuredWidth,
            ((0 + title.measuredHeight) + 80.dp) + text.measuredHeight
        )
        // Cancel sits 32 dp in from the left. Its bottom edge is 54 dp above the container's
        // bottom, because the top + measuredHeight - measuredHeight terms cancel out. That bottom
        // comes from the height the parent gave the container, not from the children.
        cancel.layout(
            32.dp, (measuredHeight - 54.dp) - cancel.measuredHeight,
            32.dp + cancel.measuredWidth,
            (measuredHeight - 54.dp) - cancel.measuredHeight + cancel.measuredHeight
        )
        // Sure mirrors cancel at 32 dp from the right edge. Its top is taken from cancel's height,
        // which keeps the row aligned only while both buttons are set to 88 dp in onMeasure.
        sure.layout(
            (measuredWidth - 32.dp) - sure.measuredWidth, (measuredHeight - 54.dp) - cancel.measuredHeight,
            measuredWidth - 32.dp,
            measuredHeight - 54.dp
        )
        // The backdrop begins 88 dp down, so anything in the top 88 dp, such as the upper part of
        // the title, falls outside it.
        background_2.layout(
            0, 88.dp,
            0 + background_2.measuredWidth,
            88.dp + background_2.measuredHeight
        )
    }
}
