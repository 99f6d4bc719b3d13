/*
 * Builds one row of fixed 104.dp height, with an icon and a label on the left and a secondary text
 * and an arrow image on the right, each centred vertically. The four children are created lazily,
 * but the init block forces all of them into existence by adding them. onMeasure then fixes the
 * icon and arrow sizes through layout params before measuring every child. onLayout places the
 * left pair outward from the left edge and the right pair backwards from the right edge.
 */
package com.welvalor.wrongbook.mine.feedback.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.mine.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val icon by lazy { View(context) }
    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF010101.toInt())
        }
    }
    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF999999.toInt())
        }
    }
    private val arrow by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_mine_feedback_arrow)
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(icon)
        addView(des)
        addView(content)
        addView(arrow)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height ignores heightMeasureSpec and is always 104.dp, while the width follows the
        // parent's spec through getDefaultSize.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 104.dp)
        // These params must be set before measureChildren, because measureChild reads them to
        // build each child's spec. The two text views keep the wrap-content defaults they got from
        // addView.
        icon.setLayoutParams(40.dp, 40.dp)
        arrow.setLayoutParams(16.dp, 28.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        icon.layout(46.dp, (measuredHeight - icon.measuredHeight) / 2, 46.dp + icon.measuredWidth, (measuredHeight - icon.measuredHeight) / 2 + icon.measuredHeight)
        des.layout(icon.right + 32.dp, (measuredHeight - des.measuredHeight) / 2, icon.right + 32.dp + des.measuredWidth, (measuredHeight - des.measuredHeight) / 2 + des.measuredHeight)
        // The arrow sits 1.dp below true centre, and its right edge is 40.dp in from the row's
        // right edge.
        arrow.layout(measuredWidth - 40.dp - arrow.measuredWidth, (measuredHeight - arrow.measuredHeight) / 2 + 1.dp, measuredWidth - 40.dp, (measuredHeight - arrow.measuredHeight) / 2 + 1.dp + arrow.measuredHeight)
        // content must be laid out after arrow because its right edge comes from arrow.left, which
        // leaves a 22.dp gap between them.
        content.layout(arrow.left - 22.dp - content.measuredWidth, (measuredHeight - content.measuredHeight) / 2, arrow.left - 22.dp, (measuredHeight - content.measuredHeight) / 2 + content.measuredHeight)
    }
}
