/*
 * Builds a fixed-height form row with a bold label on the left, a short numeric text field on the
 * right and a thin divider along the bottom edge. The three children are created lazily and
 * attached in the init block. onMeasure fixes the row height and gives the field and divider fixed
 * widths before measuring. onLayout then places each child by hand from those measured sizes.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputEditText
import com.welvalor.qxb.extension.setCursorDrawable
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemModeInputView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Public so callers can set the label text; its size comes only from its content.
     */
    val name: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
        }
    }

    /**
     * Single-line number entry limited by the filter to at most two characters, so values run from
     * empty to two digits.
     */
    val content: TextInputEditText by lazy {
        TextInputEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            setHintTextColor(0xFF999999.toInt())
            setSingleLine()
            setCursorDrawable()
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(
                InputFilter.LengthFilter(2)
            )
            // Gravity END keeps the typed digits against the right edge of the field, which is
            // itself pinned to the row's right inset in onLayout.
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            setBackground(null)
        }
    }

    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFE9E9E9.toInt())
        }
    }

    /**
     * Children are drawn in this order, so the divider is painted over anything that overlaps it.
     */
    init {
        addView(name)
        addView(content)
        addView(line)
    }

    /**
     * The row height is always 76.dp and ignores heightMeasureSpec; only the width follows the
     * parent's spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(
                suggestedMinimumWidth,
                widthMeasureSpec
            ), 76.dp
        )
        // Layout params must be set before measureChildren, because it builds each child's spec
        // from its LayoutParams; without them the field and divider would not get their fixed
        // widths.
        content.setLayoutParams(380.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        line.setLayoutParams(650.dp, 2.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        name.apply {
            val v = 34.dp
            // Children are centred on 34.dp rather than on half the 76.dp height, so they sit
            // slightly above the middle of the row. For example, a child 40 px tall gets top =
            // 34.dp - 20.
            val name_top = v - measuredHeight / 2
            val name_bottom = name_top + measuredHeight
            val name_left = 70.dp
            val name_right = name_left + measuredWidth
            layout(name_left, name_top, name_right, name_bottom)
        }
        content.apply {
            val v = 34.dp
            val name_top = v - measuredHeight / 2
            val name_bottom = name_top + measuredHeight
            // The 70.dp right inset mirrors the label's 70.dp left inset.
            val name_right = this@ItemModeInputView.measuredWidth - 70.dp
            val name_left = name_right - measuredWidth
            layout(name_left, name_top, name_right, name_bottom)
        }
        line.apply {
            val line_bottom = this@ItemModeInputView.measuredHeight
            val line_top = line_bottom - measuredHeight
            // Centres the 650.dp divider horizontally; if the row is narrower than that, line_left
            // goes negative and the line overhangs both sides equally.
            val line_left = (this@ItemModeInputView.measuredWidth - measuredWidth) / 2
            val line_right = line_left + measuredWidth
            layout(line_left, line_top, line_right, line_bottom)
        }
    }
}
