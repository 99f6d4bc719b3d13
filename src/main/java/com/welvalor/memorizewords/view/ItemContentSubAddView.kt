/*
 * Builds a fixed-height settings row with a grey title on the left, followed by a minus button, a
 * bordered value box and a plus button, and a thin divider along the bottom. The five children are
 * lazy properties that init creates and adds. onMeasure measures them with the parent's specs.
 * onLayout places them by hand: the divider's left edge anchors the title, and each later control
 * starts 70.dp past the right edge of the one before it. No listeners are set here, and the
 * controls are exposed as public properties.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.mmkv.wordInterval
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentSubAddView(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextColor(0xFF999999.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32F.dp)
            if (isInEditMode) {
                text = "Title"
            }
        }
    }

    val add by lazy {
        ShapeTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32F.dp)
            setPadding(20.dp, 10.dp, 20.dp, 10.dp)
            text = "+"
            gravity = Gravity.CENTER
            shapeDrawableBuilder.setSolidColor(0xfff1f1f1.toInt()).setRadius(4.dp).intoBackground()
        }
    }

    val editText by lazy {
        ShapeTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32F.dp)
            setPadding(50.dp, 10.dp, 50.dp, 10.dp)
            // The text is read from wordInterval only once, when init first creates this lazy
            // view, so later changes to wordInterval do not appear until something sets the text
            // again.
            text = "${wordInterval}秒"
            gravity = Gravity.CENTER
            shapeDrawableBuilder.setSolidColor(0xfff1f1f1.toInt()).setRadius(4.dp)
                .setStrokeColor(Color.BLACK).setStrokeSize(1.dp).intoBackground()
        }
    }

    val sub by lazy {
        ShapeTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32F.dp)
            setPadding(20.dp, 10.dp, 20.dp, 10.dp)
            gravity = Gravity.CENTER
            shapeDrawableBuilder.setSolidColor(0xfff1f1f1.toInt()).setRadius(4.dp).intoBackground()
            text = "-"
        }
    }

    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xfff1f1f1.toInt())
        }
    }

    /**
     * Touching each lazy property here creates it during construction. The add order is also the
     * drawing order, so the divider is drawn last.
     */
    init {
        addView(title)
        addView(add)
        addView(editText)
        addView(sub)
        addView(line)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The divider's size is set before measureChildren, which measures every child from its
        // layout params, so the line measures 648.dp by 2.dp.
        line.setLayoutParams(648.dp, 2.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The width follows the parent spec and falls back to suggestedMinimumWidth only when the
        // spec is unspecified. The height is always 110.dp, whatever heightMeasureSpec asks.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 110.dp
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centres the divider horizontally on the bottom edge. In a 750.dp-wide row its left edge
        // is (750 - 648) / 2 = 51.dp.
        line.layout(
            (measuredWidth - line.measuredWidth) / 2,
            measuredHeight - line.measuredHeight,
            (measuredWidth - line.measuredWidth) / 2 + line.measuredWidth,
            measuredHeight
        )

        // The title shares the divider's left edge and is centred vertically within the 110.dp
        // height.
        title.layout(
            line.left,
            (measuredHeight - title.measuredHeight) / 2,
            line.left + title.measuredWidth,
            (measuredHeight - title.measuredHeight) / 2 + title.measuredHeight
        )

        // The controls run left to right as sub, editText, add, each 70.dp past the previous right
        // edge. For example, a title ending at 151.dp puts sub's left edge at 221.dp.
        sub.layout(
            title.right + 70.dp,
            (measuredHeight - sub.measuredHeight) / 2,
            title.right + sub.measuredWidth + 70.dp,
            (measuredHeight - sub.measuredHeight) / 2 + sub.measuredHeight
        )

        editText.layout(
            sub.right + 70.dp,
            (measuredHeight - sub.measuredHeight) / 2,
            sub.right + editText.measuredWidth + 70.dp,
            (measuredHeight - sub.measuredHeight) / 2 + editText.measuredHeight
        )

        add.layout(
            editText.right + 70.dp,
            (measuredHeight - add.measuredHeight) / 2,
            editText.right + add.measuredWidth + 70.dp,
            (measuredHeight - add.measuredHeight) / 2 + add.measuredHeight
        )
    }
}
