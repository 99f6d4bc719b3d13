/*
 * Draws a fixed-height row with a leading marker, a text label and a trailing selection box, where
 * the caller picks the marker by setting child visibility. The four marker images start INVISIBLE;
 * onLayout reads icon and then icon2 visibility to choose one of three arrangements and places des
 * after whichever marker applies. onMeasure fixes the row at 70.dp and gives the image children
 * fixed sizes before measuring. onLayout then centres every child vertically within that height.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView28(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val icon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_plus_minus)
            visibility = View.INVISIBLE
        }
    }
    val icon2 by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_triangle_blue)
            visibility = View.INVISIBLE
        }
    }
    val folder by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_folder)
            visibility = View.INVISIBLE
        }
    }
    val point by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_radio_button)
            visibility = View.INVISIBLE
        }
    }
    val des by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            it.setTextColor(Color.BLACK)
        }
    }
    val selected by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_blue_rect)
            setPadding(20.dp, 20.dp, 20.dp, 20.dp)
        }
    }

    init {
        addView(icon)
        addView(icon2)
        addView(folder)
        addView(point)
        addView(des)
        addView(selected)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The height ignores heightMeasureSpec, so the row is 70.dp tall whatever the parent
        // offers, while the width follows the given spec.
        val height = 70.dp
        setMeasuredDimension(width, height)

        // These sizes must be set before measureChildren, which derives each child's spec from its
        // layout params; des keeps the default params from addView and is measured to its text.
        icon.setLayoutParams(32.dp, 32.dp)
        icon2.setLayoutParams(32.dp, 32.dp)
        folder.setLayoutParams(34.dp, 28.dp)
        point.setLayoutParams(16.dp, 16.dp)
        // With 20.dp padding on every side, the 66.dp box leaves a 26.dp square for its drawable.
        selected.setLayoutParams(66.dp, 66.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val parentHeight = this.measuredHeight
        val parentWidth = this.measuredWidth

        icon.apply {
            // Vertical centring within the 70.dp row: a 32.dp icon gets a top of (70 − 32) / 2 =
            // 19 in dp terms.
            val top = (parentHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = 40.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)

            // icon2 occupies exactly the same slot as icon, so if both were visible they would
            // overlap.
            icon2.layout(left, top, right, bottom)

            // icon is checked first, so it takes precedence when both icon and icon2 are VISIBLE;
            // the right edge of the shared slot, 40.dp plus 32.dp, anchors des or folder.
            if (icon.visibility == View.VISIBLE) {
                val top2 = (parentHeight - des.measuredHeight) / 2
                val bottom2 = top2 + des.measuredHeight
                val left2 = right + 12.dp
                val right2 = left2 + des.measuredWidth
                des.layout(left2, top2, right2, bottom2)
            } else if (icon2.visibility == View.VISIBLE) {
                val top2 = (parentHeight - folder.measuredHeight) / 2
                val bottom2 = top2 + folder.measuredHeight
                val left2 = right + 20.dp
                val right2 = left2 + folder.measuredWidth
                folder.layout(left2, top2, right2, bottom2)

                val top3 = (parentHeight - des.measuredHeight) / 2
                val bottom3 = top3 + des.measuredHeight
                val left3 = right2 + 12.dp
                val right3 = left3 + des.measuredWidth
                des.layout(left3, top3, right3, bottom3)
            } else {
                // With neither icon shown, the point marker sits further left at 24.dp, so des
                // starts at 24 + 16 + 12 = 52.dp instead of 40 + 32 + 12 = 84.dp after icon.
                val top2 = (parentHeight - point.measuredHeight) / 2
                val bottom2 = top2 + point.measuredHeight
                val left2 = 24.dp
                val right2 = left2 + point.measuredWidth
                point.layout(left2, top2, right2, bottom2)

                val top3 = (parentHeight - des.measuredHeight) / 2
                val bottom3 = top3 + des.measuredHeight
                val left3 = right2 + 12.dp
                val right3 = left3 + des.measuredWidth
                des.layout(left3, top3, right3, bottom3)
            }
        }

        selected.apply {
            val top = (parentHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            // The selection box ends 28.dp from the right edge, independent of where des ends, so
            // a long label can run underneath it.
            val right = parentWidth - 28.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
