/*
 * A fixed-height white row that shows an icon and a single-line text field for the school name,
 * and sizes and places both children itself. onMeasure fixes the row height at 106 dp and sets the
 * child sizes before measuring them. onLayout then centres each child vertically, with the field
 * placed after the icon.
 */
package com.welvalor.wrongbook.mine.detail.edit.school.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import com.welvalor.wrongbook.core.extension.setCursorDrawable
import com.welvalor.wrongbook.mine.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private val icon by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_mine_edit_name)
        }
    }
    val des by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF999999.toInt())
            setSingleLine()
            setCursorDrawable()
            hint = "请输入学校名称"
            gravity = Gravity.START or Gravity.CENTER
            background = null
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(icon)
        addView(des)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height ignores heightMeasureSpec, while width follows the parent's spec; this must come
        // before des is sized, because that reads measuredHeight.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 106.dp)

        icon.setLayoutParams(48.dp, 48.dp)

        des.setLayoutParams(590.dp, measuredHeight)

        // Runs after the layout params are set, so the children are measured at those exact dp
        // sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var childLeft = 34.dp
        var childTop = (measuredHeight - icon.measuredHeight) / 2
        icon.layout(childLeft, childTop, childLeft + icon.measuredWidth, childTop + icon.measuredHeight)

        // The field starts 22 dp right of the icon, that is 34 + 48 + 22 = 104 dp from the left
        // edge.
        childLeft = icon.right + 22.dp
        childTop = (measuredHeight - des.measuredHeight) / 2
        des.layout(childLeft, childTop, childLeft + des.measuredWidth, childTop + des.measuredHeight)
    }
}
