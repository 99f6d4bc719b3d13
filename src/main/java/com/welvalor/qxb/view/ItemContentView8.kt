/*
 * Builds a 72.dp white row of three black text columns whose left edges sit at fixed offsets of
 * 52, 274 and 574 dp, whatever the row's width. Unlike the sibling rows, it measures children
 * before setting its own size and adds no explicit params, so each text keeps the default params
 * from addView. Only name is centred on the row; idView and type are centred on name, so name must
 * be laid out first in onLayout.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp

class ItemContentView8 constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff000000.toInt())
        }
    }

    val idView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff000000.toInt())
        }
    }


    val type by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff000000.toInt())
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(name)
        addView(idView)
        addView(type)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured against the incoming specs, not against the fixed 72.dp height set
        // on the next line.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 72.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        name.apply {
            val top = (this@ItemContentView8.measuredHeight - name.measuredHeight) / 2
            val bottom = top + name.measuredHeight
            // Column starts are absolute offsets, so one column's text width never moves the
            // others.
            val left = 52.dp
            val right = left + name.measuredWidth
            layout(left, top, right, bottom)
        }

        idView.apply {
            val left = 274.dp
            val right = left + measuredWidth
            // Centered on name's row rather than on this view, so name must be laid out first.
            // With name 40 tall and idView 36, idView sits 2 below name.top.
            val top = name.top + (name.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            layout(left, top, right, bottom)
        }

        type.apply {
            val left = 574.dp
            val right = left + this.measuredWidth
            // Follows the same rule as idView: with name 40 tall and type 30 tall, type sits 5
            // below name.top.
            val top = name.top + (name.measuredHeight - this.measuredHeight) / 2
            val bottom = top + this.measuredHeight
            layout(left, top, right, bottom)
        }

    }
}
