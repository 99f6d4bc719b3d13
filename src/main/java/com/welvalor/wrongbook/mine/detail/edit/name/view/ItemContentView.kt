/*
 * Draws one white input row of fixed height: an icon, then a single-line borderless text field,
 * both centred vertically. The field is exposed as des for the owning screen to prefill and read.
 */
package com.welvalor.wrongbook.mine.detail.edit.name.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import com.welvalor.wrongbook.core.extension.setCursorDrawable
import com.welvalor.wrongbook.mine.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

internal class ItemContentView(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    private val icon by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_mine_edit_name)
        }
    }

    val des by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            setSingleLine()
            setCursorDrawable()
            hint = "请输入真实姓名"
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
            setBackground(null)
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(icon)
        addView(des)
    }

    /**
     * Width follows the parent's spec and height is fixed at 106 dp units. Child sizes are set
     * after setMeasuredDimension because des takes measuredHeight. They are set before
     * measureChildren so that call uses the new sizes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            106.getDp()
        )
        icon.setLayoutParams(48.getDp(), 48.getDp())
        des.setLayoutParams(590.getDp(), measuredHeight)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        icon.run {
            // Centres the icon vertically: a 106-high row and a 48-high icon give top (106 - 48) /
            // 2 = 29 and bottom 77, in getDp units.
            val top = (this@ItemContentView.measuredHeight - icon.measuredHeight) / 2
            val bottom = top + icon.measuredHeight
            val left = 34.getDp()
            val right = left + icon.measuredWidth
            layout(left, top, right, bottom)
        }
        des.run {
            val top = (this@ItemContentView.measuredHeight - des.measuredHeight) / 2
            val bottom = top + des.measuredHeight
            // Reads icon.right, so the icon must be laid out first. Because des was sized to the
            // full row height, its top normally comes out 0.
            val left = icon.right + 22.getDp()
            val right = left + des.measuredWidth
            layout(left, top, right, bottom)
        }
    }

}
