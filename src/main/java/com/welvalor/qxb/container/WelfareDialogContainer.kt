/*
 * Stacks a close icon above a centered image card and sizes itself so the icon straddles the
 * card's right edge. onMeasure first gives each child fixed layout params, then measures the
 * children and derives the container's own size from them, ignoring the incoming specs. onLayout
 * reads those measured sizes: the icon goes to the top-right corner and the card is pinned to the
 * bottom.
 */
package com.welvalor.qxb.container

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.welvalor.qxb.R
import com.welvalor.qxb.view.MyImageView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class WelfareDialogContainer(context: Context, attrs: AttributeSet? = null) :
        ViewGroup(context, attrs) {
    val close by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_close_white_circle2)
            // Equal padding on all four sides enlarges the tap area around the icon without
            // shifting it off-center.
            getDp(10).run { setPadding(this, this, this, this) }
        }
    }
    val content by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.bg_main_dialog_welfare_vip_get)
            // A clickable view consumes touches, so taps on the card do not fall through to
            // whatever lies behind the dialog.
            isClickable = true
        }
    }
    val button by lazy {
        View(context).apply {
        }
    }

    init {
        addView(close)
        addView(content)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        close.setLayoutParams(getDp(82), getDp(82))
        content.setLayoutParams(getDp(498), ViewGroup.LayoutParams.WRAP_CONTENT)
        button.setLayoutParams(getDp(304), getDp(78))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // With children of 82 and 498 px wide, the width is 41 + 498 = 539, so the card spans 20
        // to 518 and the icon spans 457 to 539, half over the card's edge. The extra 60 leaves a
        // gap between the icon and the card.
        setMeasuredDimension(
                close.measuredWidth / 2 + content.measuredWidth,
                close.measuredHeight + content.measuredHeight + getDp(60)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        0.let {
            close.layout(measuredWidth - close.measuredWidth, it, measuredWidth, it + close.measuredHeight)
        }
        // The card's bottom edge is the container's bottom, so its top sits at the icon height
        // plus 60.
        measuredHeight.let {
            content.layout(
                    (measuredWidth - content.measuredWidth) / 2,
                    it - content.measuredHeight,
                    (measuredWidth - content.measuredWidth) / 2 + content.measuredWidth,
                    it
            )
        }
    }
}
