/*
 * A fixed-layout card: five children are created lazily, but all of them exist once init has added
 * them, and each is then placed at hard-coded dp offsets. The group takes its own size from the
 * icon's measured size, so the icon serves as the backdrop. Every other child is positioned from
 * the group's top-left, from its right edge or from the icon's edges. tvDate is centered
 * vertically against xf, so xf must be laid out before it. kj starts with empty text, and tvDate
 * shows text only in the layout editor.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemTJQXBYDLView(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val icon by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_main_mine_tjqxbbjydl)
        }
    }

    val tvDate by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 19f.dp)
            setTextColor(0xFFC59958.toInt())

            // Only the layout preview gets sample text. At runtime the date view starts empty
            // until a caller sets it.
            if (isInEditMode) {
                text = "2022年2月20日到期"
            }
        }
    }

    val xf by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 21f.dp)
            setTextColor(0xFFB2B2B2.toInt())
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            gravity = Gravity.CENTER_VERTICAL

            text = "续费"

            // If the arrow drawable cannot be loaded, the label keeps neither the drawable nor the
            // extra padding. setCompoundDrawables uses the bounds set here, so the bounds must be
            // set before the call.
            ResourcesCompat.getDrawable(resources, R.drawable.icon_arrow_right_gray2, null)?.let {
                compoundDrawablePadding = 10.dp

                it.setBounds(0, 0.dp, 12.dp, 18.dp)
                setCompoundDrawables(null, null, it, null)
            }
        }
    }

    val kj by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 21f.dp)
            setTextColor(0xFF87888A.toInt())

            text = ""
        }
    }

    val button by lazy {
        MyImageView(context).apply {
            adjustViewBounds = true
            setImageResource(R.drawable.btn_djsdtgme)
        }
    }

    init {
        addView(icon)
        addView(tvDate)
        addView(xf)
        addView(kj)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Set on every measure pass and before measureChildren, so the icon is measured at a fixed
        // 660dp width.
        icon.setLayoutParams(660.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        button.setLayoutParams(238.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The specs are ignored for the group's own size, which is always exactly the icon's box.
        setMeasuredDimension(icon.measuredWidth, icon.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        icon.layout(0, 0, 0 + icon.measuredWidth, 0 + icon.measuredHeight)

        // xf is right-aligned with a 10dp inset from the group's right edge and sits 14dp from the
        // top.
        xf.layout(measuredWidth - 10.dp - xf.measuredWidth,
                14.dp, measuredWidth - 10.dp,
                14.dp + xf.measuredHeight)

        // Centers tvDate on xf. For example, if xf is 50px tall and tvDate is 30px, the top is
        // xf.top + 10. This reads xf.top, so it depends on xf.layout having run first.
        tvDate.layout(188.dp, xf.top + (xf.measuredHeight - tvDate.measuredHeight) / 2,
            188.dp + tvDate.measuredWidth,
            xf.top + (xf.measuredHeight - tvDate.measuredHeight) / 2 + tvDate.measuredHeight)

        kj.layout(138.dp, 168.dp, 138.dp + kj.measuredWidth,
            168.dp + kj.measuredHeight)

        // The button's right edge is 22dp inside the icon's right edge, and its top is 108dp below
        // the icon's top.
        button.layout(icon.right - 22.dp - button.measuredWidth,
            icon.top + 108.dp,
            icon.right - 22.dp,
            icon.top + 108.dp + button.measuredHeight)
    }
}
