/*
 * Draws one settings row: a grey label, a plus button, a boxed seconds value and a minus button,
 * with a thin divider along the bottom. onMeasure fixes the row height and the divider width.
 * onLayout centres each control vertically and chains them left to right, each one starting a
 * fixed gap after the previous one ends, so a longer label pushes all three buttons further right.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.mmkv.wordInterval
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentAddSubView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextColor(0xFF999999.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            // The placeholder text appears only in the layout editor. At runtime the label stays
            // empty until its text is set.
            if (isInEditMode) {
                text = "Title"
            }
        }
    }
    val add by lazy {
        ShapeTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            setPadding(getDp(20), getDp(10), getDp(20), getDp(10))
            text = "+"
            gravity = Gravity.CENTER
            shapeDrawableBuilder.setSolidColor(0xFFF1F1F1.toInt())
                .setRadius(getDp(4))
                .intoBackground()
        }
    }
    val editText by lazy {
        // wordInterval is read once, on first access during init. The box therefore shows the
        // value from construction time and does not refresh by itself; for example, a value of 5
        // renders as "5秒".
        val interval = wordInterval
        ShapeTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            setPadding(getDp(50), getDp(10), getDp(50), getDp(10))
            text = "${interval}秒"
            gravity = Gravity.CENTER
            shapeDrawableBuilder.setSolidColor(0xFFF1F1F1.toInt())
                .setRadius(getDp(4))
                .setStrokeColor(0xFF000000.toInt())
                .setStrokeSize(getDp(1))
                .intoBackground()
        }
    }
    val sub by lazy {
        ShapeTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            setPadding(getDp(20), getDp(10), getDp(20), getDp(10))
            gravity = Gravity.CENTER
            shapeDrawableBuilder.setSolidColor(0xFFF1F1F1.toInt())
                .setRadius(getDp(4))
                .intoBackground()
            text = "-"
        }
    }
    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF1F1F1.toInt())
        }
    }

    init {
        addView(title)
        addView(add)
        addView(editText)
        addView(sub)
        // The divider is added last, so it is drawn over anything that reaches the row's bottom
        // edge.
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        line.setLayoutParams(width = getDp(648), height = getDp(2))
        // Only the divider is given a size before measuring. The other children keep their default
        // params and wrap their text and padding.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The height is fixed regardless of the height spec, so children taller than the row
        // overflow it instead of enlarging it.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(110))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var bottom = measuredHeight
        var top = bottom - line.measuredHeight
        // The divider is centred horizontally. For example, a 750 px row and a 648 px divider give
        // left = 51. If the row is narrower than the divider, left goes negative.
        var left = (measuredWidth - line.measuredWidth) / 2
        var right = left + line.measuredWidth
        line.layout(left, top, right, bottom)

        top = (measuredHeight - title.measuredHeight) / 2
        bottom = top + title.measuredHeight
        // The label starts at the divider's left end, so the whole control chain follows the
        // divider's centring.
        left = line.left
        right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        top = (measuredHeight - add.measuredHeight) / 2
        bottom = top + add.measuredHeight
        // Each control starts getDp(70) after the previous one's right edge. Nothing keeps the
        // chain within the row's width.
        left = title.right + getDp(70)
        right = left + add.measuredWidth
        add.layout(left, top, right, bottom)

        top = (measuredHeight - editText.measuredHeight) / 2
        bottom = top + editText.measuredHeight
        left = add.right + getDp(70)
        right = left + editText.measuredWidth
        editText.layout(left, top, right, bottom)

        top = (measuredHeight - sub.measuredHeight) / 2
        bottom = top + sub.measuredHeight
        left = editText.right + getDp(70)
        right = left + sub.measuredWidth
        sub.layout(left, top, right, bottom)
    }
}
