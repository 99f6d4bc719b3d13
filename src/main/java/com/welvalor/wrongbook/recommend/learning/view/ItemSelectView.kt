/*
 * Draws a fixed 136dp by 44dp cell holding a single-line label and an expansion arrow to its
 * right. The pair is centred horizontally and each child is centred vertically. onMeasure measures
 * the label at its natural width and remeasures it at a 92dp cap when it is wider, so long text
 * ends in an ellipsis. onLayout then sets the arrow 8dp after the label.
 */
package com.welvalor.wrongbook.recommend.learning.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemSelectView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    val arrow by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_core_arrow_expansion)
        }
    }

    init {
        addView(name)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The cell's own size is fixed before its children are measured, and it ignores the specs
        // passed in.
        setMeasuredDimension(136.dp, 44.dp)

        arrow.setLayoutParams(18.dp, 10.dp)
        // Setting WRAP_CONTENT again on each pass undoes a 92dp cap left over from an earlier
        // measure. Without it, shorter text set later would stay at 92dp.
        name.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // limit the name width so that it ellipsizes
        if (name.measuredWidth > 92.dp) {
            name.setLayoutParams(92.dp, ViewGroup.LayoutParams.WRAP_CONTENT).let {
                // Only name is remeasured, and its fixed 92dp width turns into an exact width
                // spec.
                measureChild(it, widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var childTop: Int
        var childBottom: Int
        var childLeft: Int
        var childRight: Int

        name.apply {
            childTop = (this@ItemSelectView.measuredHeight - measuredHeight) / 2
            childBottom = childTop + measuredHeight
            // Example: a capped 92dp name plus the 18dp arrow gives (136 - 92 - 18 - 8) / 2 = 9dp,
            // and the arrow then ends at 9 + 92 + 8 + 18 = 127dp.
            childLeft = (this@ItemSelectView.measuredWidth - measuredWidth - arrow.measuredWidth - 8.dp) / 2
            childRight = childLeft + measuredWidth
        }
        name.layout(childLeft, childTop, childRight, childBottom)

        arrow.apply {
            childTop = (this@ItemSelectView.measuredHeight - measuredHeight) / 2
            childBottom = childTop + measuredHeight
            childLeft = childRight + 8.dp
            childRight = childLeft + measuredWidth
        }
        arrow.layout(childLeft, childTop, childRight, childBottom)
    }
}
