/*
 * Builds a fixed-height form row that shows a bold label on the left and a counter control on the
 * right. The counter is a background image with a centred count text on top and two 76.dp hit
 * areas over its left and right ends. onMeasure sizes the background first and then derives the
 * sizes of the text and both hit areas from its measured height. onLayout places the hit areas
 * relative to the background's final bounds, so the background must be laid out before them.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemModeInputView2(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val name: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
        }
    }
    val countBackground: MyImageView by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_main_recommend_zdx_gjms_count)
        }
    }
    val count: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
        }
    }
    /**
     * A plain View with nothing drawn, sized and placed over the left end of the counter; it is
     * public so callers can reach it.
     */
    val countSubtract: View by lazy {
        View(context)
    }
    val countAdd: View by lazy {
        View(context)
    }

    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFE9E9E9.toInt())
        }
    }

    /**
     * Add order sets the z-order. The two hit areas come after count, so they draw above it and
     * receive touches before it where they overlap.
     */
    init {
        addView(name)
        addView(countBackground)
        addView(count)
        addView(countSubtract)
        addView(countAdd)
        addView(line)
    }

    /**
     * The row height is always 96.dp whatever heightMeasureSpec says.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(
                suggestedMinimumWidth, widthMeasureSpec
            ), 96.dp
        )
        countBackground.setLayoutParams(262.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        line.setLayoutParams(650.dp, 2.dp)
        // This pass gives countBackground its measured size, which the three measureChild calls
        // below depend on. Running them first would read a stale or zero height.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The return value of setLayoutParams is handed straight to measureChild, so count is
        // measured to exactly the background's measured width and height.
        measureChild(
            count.setLayoutParams(countBackground.measuredWidth, countBackground.measuredHeight),
            widthMeasureSpec, heightMeasureSpec
        )
        measureChild(
            countSubtract.setLayoutParams(76.dp, countBackground.measuredHeight),
            widthMeasureSpec, heightMeasureSpec
        )
        measureChild(
            countAdd.setLayoutParams(76.dp, countBackground.measuredHeight),
            widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        name.apply {
            // The label is centred on the full row height, unlike ItemModeInputView, which centres
            // on a fixed 34.dp line.
            val name_top = (this@ItemModeInputView2.measuredHeight - measuredHeight) / 2
            val name_bottom = name_top + measuredHeight
            val name_left = 70.dp
            val name_right = name_left + measuredWidth
            layout(name_left, name_top, name_right, name_bottom)
        }
        countBackground.apply {
            val name_top = (this@ItemModeInputView2.measuredHeight - measuredHeight) / 2
            val name_bottom = name_top + measuredHeight
            // The counter's right edge is 38.dp from the row's right side, and its width is the
            // 262.dp set in onMeasure.
            val name_right = this@ItemModeInputView2.measuredWidth - 38.dp
            val name_left = name_right - measuredWidth
            layout(name_left, name_top, name_right, name_bottom)
        }
        // The count text covers exactly the same area as its background
        count.layout(countBackground.left, countBackground.top, countBackground.right, countBackground.bottom)
        line.apply {
            val line_bottom = this@ItemModeInputView2.measuredHeight
            val line_top = line_bottom - measuredHeight
            val line_left = (this@ItemModeInputView2.measuredWidth - measuredWidth) / 2
            val line_right = line_left + measuredWidth
            layout(line_left, line_top, line_right, line_bottom)
        }
        // This reads countBackground.left, which is valid only because countBackground was laid
        // out earlier in this method. With a 262.dp background, the two 76.dp areas leave 110.dp
        // in the middle uncovered.
        countSubtract.apply {
            val name_top = (this@ItemModeInputView2.measuredHeight - measuredHeight) / 2
            val name_bottom = name_top + measuredHeight
            val name_left = countBackground.left
            val name_right = name_left + measuredWidth
            layout(name_left, name_top, name_right, name_bottom)
        }
        countAdd.apply {
            val name_top = (this@ItemModeInputView2.measuredHeight - measuredHeight) / 2
            val name_bottom = name_top + measuredHeight
            // Sits flush with the background's right edge, mirroring countSubtract on the left.
            val name_right = countBackground.right
            val name_left = name_right - measuredWidth
            layout(name_left, name_top, name_right, name_bottom)
        }
    }
}
