/*
 * Shows a fixed-height row with an image, a text and a selectable image, all centred vertically.
 * onMeasure fixes the row height and sets the two images' sizes before it measures the children.
 * onLayout then places the children by offsets from both edges. The image starts at 154.dp from
 * the left, the text follows 16.dp after it, and the selector ends 70.dp before the right edge.
 */
package com.welvalor.wrongbook.camera.source.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.camera.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Sized to 28.dp by 32.dp in onMeasure on every pass.
     */
    private val label by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_label)
        }
    }
    /**
     * Gets no explicit size, so addView gives it ViewGroup's default wrap-content params and its
     * width follows its text.
     */
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
        }
    }
    /**
     * The padding is inside the 46.dp square that onMeasure assigns, so the drawable has 10.dp
     * less on each side.
     */
    val selector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_circle_point_selector)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }

    /**
     * Reading the lazy properties here creates the children at construction, so they exist before
     * any measure or layout pass.
     */
    init {
        addView(label)
        addView(des)
        addView(selector)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is 56.dp whatever heightMeasureSpec asks for, while the width is taken from
        // the spec through getDefaultSize.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 56.dp)
        // These params must be set before measureChildren, which reads each child's LayoutParams
        // to build its spec.
        label.setLayoutParams(28.dp, 32.dp)
        selector.setLayoutParams(46.dp, 46.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Top is (row height − child height) / 2, so a 32.dp image in the 56.dp row sits about
        // 12.dp from the top.
        label.layout(154.dp, (measuredHeight - label.measuredHeight) / 2, 154.dp + label.measuredWidth, (measuredHeight - label.measuredHeight) / 2 + label.measuredHeight)
        des.layout(154.dp + label.measuredWidth + 16.dp, (measuredHeight - des.measuredHeight) / 2, 154.dp + label.measuredWidth + 16.dp + des.measuredWidth, (measuredHeight - des.measuredHeight) / 2 + des.measuredHeight)
        // Anchored from measuredWidth, so the selector moves with the row width while the image
        // and text stay fixed from the left.
        selector.layout(measuredWidth - 70.dp - selector.measuredWidth, (measuredHeight - selector.measuredHeight) / 2, measuredWidth - 70.dp, (measuredHeight - selector.measuredHeight) / 2 + selector.measuredHeight)
    }
}
