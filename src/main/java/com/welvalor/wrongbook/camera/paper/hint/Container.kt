/*
 * Lays out a confirm prompt card: a bold centred message above two rounded buttons, cancel
 * outlined in blue and sure filled blue, on a white rounded background. The three children are
 * created lazily and added in init. onMeasure fixes both buttons at 244x70dp before measuring all
 * children, and onLayout places them by hand from the measured sizes.
 */
package com.welvalor.wrongbook.camera.paper.hint

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.view.BorderTextView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val text by lazy {
        AppCompatTextView(context).apply {
            // Text size is given in pixels from getDp, so it scales with the same unit as the
            // layout sizes.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30.0f))
            setTextColor(0xFF000000.toInt())
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
        }

    }

    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30.0f))
            setTextColor(0xFF296CD6.toInt())
            backgroundPaint.color = 0xFFFFFFFF.toInt()
            backgroundBorderPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.strokeWidth = getDp(2.0f)
            border = getDp(1.0f)
            radii = getDp(35.0f)
            gravity = Gravity.CENTER
        }

    }

    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30.0f))
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.color = 0xFF296CD6.toInt()
            backgroundBorderPaint.strokeWidth = getDp(2.0f)
            border = getDp(1.0f)
            radii = getDp(35.0f)
            gravity = Gravity.CENTER
        }

    }

    init {
        // A clickable view consumes touches, so taps on the card's empty area do not reach views
        // behind it.
        isClickable = true
        background = RoundRectDrawable(0xFFFFFFFF.toInt(), getDp(20.0f))
        addView(text)
        addView(cancel)
        addView(sure)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets this container's own size from the parent's specs; the children are measured
        // afterwards.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Button sizes go into their layout params first, because measureChildren reads those
        // params to build each child's spec.
        setLayoutParams(
            cancel, getDp(244), getDp(70)
        )
        setLayoutParams(
            sure, getDp(244), getDp(70)
        )
        // The message has no explicit params here, so it is measured from the default params
        // addView gives it, within the parent's specs.
        measureChildren(
            widthMeasureSpec, heightMeasureSpec
        )
    }

    // Text is centred in the space above the buttons; both buttons share the cancel button's row.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Example with the dialog's 310dp height, a 70dp button and a 40dp-tall message: (310 - 40
        // - 70 - 40) / 2 = 80dp from the top.
        val top =
            (measuredHeight - getDp(40) - cancel.measuredHeight - text.measuredHeight) / 2
        val left = (measuredWidth - text.measuredWidth) / 2
        text.layout(
            left,
            top,
            left + text.measuredWidth,
            top + text.measuredHeight
        )
        // The button row's bottom edge sits 48dp above the container's bottom; at 310dp high it
        // spans 192dp to 262dp.
        val bottom = measuredHeight - getDp(48)
        cancel.layout(
            getDp(36),
            bottom - cancel.measuredHeight,
            getDp(36) + cancel.measuredWidth,
            bottom
        )
        // Right-aligned with the same 36dp inset; at 620dp wide, cancel spans 36 to 280dp and sure
        // spans 340 to 584dp, leaving a 60dp gap.
        sure.layout(
            measuredWidth - getDp(36) - sure.measuredWidth,
            bottom - cancel.measuredHeight,
            measuredWidth - getDp(36),
            bottom
        )
    }

}
