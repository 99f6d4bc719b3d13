/*
 * Shows one fixed-size row holding an icon, a text label and an arrow, each centred vertically.
 * onMeasure sets the row to 660dp by 94dp whatever the parent asks for, then measures the
 * children. onLayout places the icon first, because the text's left edge is taken from the icon's
 * laid-out right edge.
 */
package com.welvalor.qxb.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class ItemContentView53(context: Context, attributeSet: AttributeSet? = null) :
        ViewGroup(context, attributeSet) {

    val icon by lazy {
        MyImageView(context)
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff000000.toInt())
        }
    }

    private val arrow by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_main_mine_arrow)
        }
    }

    init {
        addView(icon)
        addView(des)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming specs set no size for this view. They are only passed on to
        // measureChildren.
        setMeasuredDimension(660.dp, 94.dp)
        icon.setLayoutParams(34.dp, 34.dp)
        arrow.setLayoutParams(12.dp, 18.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // For example, the icon's top is (94 − 34) / 2 = 30dp, so the icon sits centred in the
        // row.
        var top = (measuredHeight - icon.measuredHeight) / 2
        var bottom = top + icon.measuredHeight
        var left = 32.dp
        var right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)

        top = (measuredHeight - des.measuredHeight) / 2
        bottom = top + des.measuredHeight
        // Reads icon.right, which is only current because icon.layout ran just above.
        left = icon.right + 32.dp
        right = left + des.measuredWidth
        des.layout(left, top, right, bottom)

        top = (measuredHeight - arrow.measuredHeight) / 2
        bottom = top + arrow.measuredHeight
        // The arrow is right-aligned, 38dp from the row's right edge.
        right = measuredWidth - 38.dp
        left = right - arrow.measuredWidth
        arrow.layout(left, top, right, bottom)
    }
}
