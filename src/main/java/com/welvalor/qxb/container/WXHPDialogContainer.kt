/*
 * Builds a fixed-layout prompt card with a title image, a star image, a line of text and two pill
 * buttons over a rounded white panel. The init block adds the children in back-to-front order. The
 * panel is added first, so it is drawn beneath the title that overhangs it. onMeasure gives each
 * child a fixed size and then measures them all. onLayout stacks the title, star and text from the
 * top and pins both buttons to the bottom edge.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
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

class WXHPDialogContainer(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * Each lazy child is first created when init adds it, so every one exists before the first
     * measure pass.
     */
    val title by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_core_dialog_wxhp_title)
        }
    }
    val star by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_core_dialog_wxhp_star)
        }
    }
    val text by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 36F.dp)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            text = "赏个五星好评吧"
        }
    }
    /**
     * Outlined pill; sure below uses the same size, border and radius with the fill and text
     * colours swapped.
     */
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30F.dp)
            setTextColor(0xFF055FFD.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.strokeWidth = 2F.dp
            setBorder(1F.dp)
            setRadii(44F.dp)
            gravity = Gravity.CENTER
            text = "下次吧"
        }
    }
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30F.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.strokeWidth = 2F.dp
            setBorder(1F.dp)
            setRadii(44F.dp)
            gravity = Gravity.CENTER
            text = "五星好评"
        }
    }
    val backgroundView by lazy {
        View(context).apply {
            background = RoundRectDrawable(
                Color.WHITE,
                20F.dp,
            )
        }
    }

    init {
        // Clickable, so the container consumes taps on its empty areas instead of letting them
        // reach views underneath.
        isClickable = true
        addView(backgroundView)
        addView(title)
        addView(star)
        addView(text)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure settles this container's own size from the specs first, because the
        // background width below copies measuredWidth.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Layout params are reassigned on every pass with fixed pixel widths, and measureChildren
        // then applies them against the parent specs.
        title.setLayoutParams(192.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        star.setLayoutParams(488.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        text.setLayoutParams(520.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        cancel.setLayoutParams(244.dp, 88.dp)
        sure.setLayoutParams(244.dp, 88.dp)
        backgroundView.setLayoutParams(measuredWidth, 592.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        // Horizontal centring: with a 600px container and a 488px-wide star, left is (600 - 488) /
        // 2 = 56.
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            top,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            title.measuredHeight.apply {
                // This apply runs while the bottom argument is computed, so top becomes the
                // title's height, which is where the 34dp gap before the star starts.
                top += this
            }
        )
        top += 34.dp
        star.layout(
            (measuredWidth - star.measuredWidth) / 2,
            top,
            (measuredWidth - star.measuredWidth) / 2 + star.measuredWidth,
            (top + star.measuredHeight).apply {
                top = this
            }
        )
        top += 42.dp
        text.layout(
            (measuredWidth - text.measuredWidth) / 2,
            top,
            (measuredWidth - text.measuredWidth) / 2 + text.measuredWidth,
            (top + text.measuredHeight).apply {
                top = this
            }
        )
        // Buttons are pinned from the bottom. With measuredHeight 680dp, their bottom is 626dp and
        // the 88dp-tall buttons start at 538dp, regardless of where the text ended.
        top = measuredHeight - 54.dp
        cancel.layout(
            32.dp, top - cancel.measuredHeight,
            32.dp + cancel.measuredWidth, top,
        )
        // Both buttons share the cancel button's top edge
        sure.layout(
            measuredWidth - 32.dp - sure.measuredWidth, top - cancel.measuredHeight,
            measuredWidth - 32.dp, top,
        )
        // The panel starts 88dp down, independent of the stacked content, so the title at top 0
        // overhangs it. It is 592dp tall whatever the container height.
        top = 88.dp
        backgroundView.layout(0, top, backgroundView.measuredWidth, top + backgroundView.measuredHeight)
    }
}
