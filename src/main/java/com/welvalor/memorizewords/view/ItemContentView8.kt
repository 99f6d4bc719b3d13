/*
 * Builds a fixed-height white list row with a bold label at the left, a gray arrow at the right,
 * and a gray value text right-aligned just left of the arrow. The three children are created
 * lazily and added in init. onMeasure fixes the row height and the arrow size before measuring the
 * children, and onLayout centres each child vertically using those measured sizes.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemContentView8(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Placeholder text appears only in the layout editor preview; at runtime the text stays empty
     * until it is set through this property.
     */
    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            if (this@ItemContentView8.isInEditMode) {
                text = "Description"
            }
        }
    }

    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xff666666.toInt())
            if (this@ItemContentView8.isInEditMode) {
                text = "Content"
            }
        }
    }
    val arrow: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.icon_arrow_right_gray3)
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(des)
        addView(content)
        addView(arrow)
    }

    private val paint: Paint by lazy {
        Paint().also {
            it.isAntiAlias = true
            it.isDither = true
            it.color = 0xfff3f3f3.toInt()
        }
    }

    /**
     * Height is always getDp(98), whatever heightMeasureSpec asks for. The arrow's layout params
     * are set before measureChildren so that its measured size comes from them.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
                View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
                getDp(98))

        arrow.setLayoutParams(getDp(12), getDp(20))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        run {
            var top = (measuredHeight - des.measuredHeight) / 2
            var bottom = top + des.measuredHeight
            var left = getDp(30)
            var right = left + des.measuredWidth
            des.layout(left, top, right, bottom)
        }

        // The arrow must be laid out before content, because content's right edge is computed from
        // arrow.left; swapping the blocks would read the arrow's previous bounds.
        run {
            // Centred like the label, then moved down by getDp(1); for example, a 196 px row and a
            // 40 px arrow give (196-40)/2 = 78 plus that offset.
            var top = (measuredHeight - arrow.measuredHeight) / 2 + getDp(1)
            var bottom = top + arrow.measuredHeight
            var right = measuredWidth - getDp(32)
            var left = right - arrow.measuredWidth
            arrow.layout(left, top, right, bottom)

        }

        run {
            var top = (measuredHeight - content.measuredHeight) / 2
            var bottom = top + content.measuredHeight
            var right = arrow.left - getDp(20)
            var left = right - content.measuredWidth
            content.layout(left, top, right, bottom)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }
}
