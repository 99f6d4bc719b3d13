/*
 * Builds a fixed-height white row with a square icon and bold name on the left, and an arrow and
 * gray hint text on the right, all centred vertically. The four children are lazy, but init
 * attaches them, so all exist once the view is built. onMeasure fixes the row height and the child
 * sizes, and onLayout places each child from its measured size.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemZXZHView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val icon by lazy {
        View(context)
    }
    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
        }
    }
    val arrow: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.icon_arrow_right_gray6)
        }
    }
    val hint: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff878787.toInt())
            text = "注销后数据将不可恢复"
        }
    }
    
    /**
     * Reading each lazy property here creates it, and the order of the addView calls is also the
     * drawing order.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(icon)
        addView(name)
        addView(arrow)
        addView(hint)
    }
    
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),106.dp)
        // measureChildren reads each child's layout params, so the fixed icon and arrow sizes must
        // be set before it runs.
        icon.setLayoutParams(32.dp,32.dp)
        arrow.setLayoutParams(16.dp,32.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }
    
    // Icon and name sit on the left, arrow and hint on the right, all centred vertically.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // As a centring example, a 32dp-high icon in the 106dp row gets a top of (106-32)/2 =
        // 37dp.
        icon.layout(
            (38).dp,
            (measuredHeight - icon.measuredHeight) / 2,
            (38).dp + icon.measuredWidth,
            (measuredHeight - icon.measuredHeight) / 2 + icon.measuredHeight,
        )
        // The name starts 22dp after the icon's right edge, which is 38+32+22 = 92dp from the left
        // for a 32dp-wide icon.
        name.layout(
            icon.right + 22.dp,
            ((measuredHeight - name.measuredHeight) / 2),
            (icon.right + 22.dp) + name.measuredWidth,
            ((measuredHeight - name.measuredHeight) / 2) + name.measuredHeight,
        )
        arrow.layout(
            (measuredWidth-42.dp)-arrow.measuredWidth,
            ((measuredHeight - arrow.measuredHeight) / 2),
            (measuredWidth-42.dp),
            ((measuredHeight - arrow.measuredHeight) / 2) + arrow.measuredHeight,
        )
        // The hint ends 16dp left of the arrow, so the arrow must be laid out first.
        hint.layout(
            (arrow.left-16.dp)-hint.measuredWidth,
            ((measuredHeight - hint.measuredHeight) / 2),
            arrow.left-16.dp,
            ((measuredHeight - hint.measuredHeight) / 2) + hint.measuredHeight,
        )
        
    }
}
