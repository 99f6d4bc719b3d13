/*
 * Builds a fixed 600dp by 44dp row that shows a black label, a small icon and a blue content text
 * from left to right. onMeasure gives the icon a fixed 18dp by 20dp size before measuring all
 * children. onLayout then places the children in order, and each child's left edge comes from the
 * previous child's right edge. content starts with no text.
 */
package com.welvalor.wrongbook.recommend.learning.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemKnowledgeView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            text = "知识点"
        }
    }

    val arrow by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_recommend_learning_knowledge)
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF296CD6.toInt())
        }
    }

    init {
        addView(name)
        addView(arrow)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The icon size is set as layout params, so measureChildren measures the icon at 18dp by
        // 20dp. name and content keep the default params they got from addView.
        arrow.setLayoutParams(18.dp, 20.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The row reports 600dp by 44dp no matter what specs or child sizes come in.
        setMeasuredDimension(600.dp, 44.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var childTop: Int
        var childBottom: Int
        var childLeft: Int
        var childRight: Int

        // name and arrow are centered together within the first 116dp
        name.apply {
            childTop = (this@ItemKnowledgeView.measuredHeight - measuredHeight) / 2
            childBottom = childTop + measuredHeight
            // Example: a 56dp name, an 18dp icon and the 8dp gap give (116 - 56 - 18 - 8) / 2 =
            // 17dp. A name wider than 90dp makes this negative, so it starts left of the row.
            childLeft = (116.dp - measuredWidth - arrow.measuredWidth - 8.dp) / 2
            childRight = childLeft + measuredWidth
        }
        name.layout(childLeft, childTop, childRight, childBottom)

        arrow.apply {
            // The icon and content sit 1dp below true vertical centre, while name is centred
            // exactly.
            childTop = (this@ItemKnowledgeView.measuredHeight - measuredHeight) / 2 + 1.dp
            childBottom = childTop + measuredHeight
            childLeft = childRight + 8.dp
            childRight = childLeft + measuredWidth
        }
        arrow.layout(childLeft, childTop, childRight, childBottom)

        content.apply {
            childTop = (this@ItemKnowledgeView.measuredHeight - measuredHeight) / 2 + 1.dp
            childBottom = childTop + measuredHeight
            // content starts 26dp after the icon's right edge, which places it outside the 116dp
            // block.
            childLeft = childRight + 26.dp
            childRight = childLeft + measuredWidth
        }
        content.layout(childLeft, childTop, childRight, childBottom)
    }
}
