/*
 * Draws one fixed-size row with a BorderTextView5 label on the left and two icon views, edit and
 * delete, on the right. The three children are lazy but are built at construction, because init
 * adds them in order. onMeasure ignores the incoming specs for the row's own size, sets each
 * child's params and measures the children. onLayout then centers every child vertically and
 * places the icons from the right edge inward, so the delete icon's position decides where the
 * edit icon goes.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemEditView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val content: BorderTextView5 by lazy {
        BorderTextView5(context).apply {
            setPadding(getDp(28), 0, getDp(28), 0)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setRadii(getDp(26f))
            backgroundBorderPaint.strokeWidth = getDp(2f)
            setBorder(getDp(1f))
            gravity = Gravity.CENTER
            setTextColor(-10066330)
            // The fill paint and the border paint get the same color value.
            backgroundPaint.color = -1118482
            backgroundBorderPaint.color = -1118482

        }
    }

    val edit: ImageView3 by lazy {
        ImageView3(context).apply {
            setImageResource(R.drawable.ic_camera_source_edit)
        }
    }

    val delete: ImageView3 by lazy {
        ImageView3(context).apply {
            setImageResource(R.drawable.ic_camera_source_delete)
        }
    }

    init {
        addView(content)
        addView(edit)
        addView(delete)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The row's own size is fixed whatever the specs say, but the children are still measured
        // against the parent specs passed in.
        setMeasuredDimension(getDp(684), getDp(60))

        // Params are set before measureChildren because it reads them.
        content.setLayoutParams(getDp(312), getDp(52))
        // The icon widths stay WRAP_CONTENT, so each one measures to its drawable within the
        // parent's spec.
        edit.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(26))
        delete.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(26))

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left: Int
        var right: Int
        var top: Int
        var bottom: Int

        left = 0
        // Integer division floors. With a height of 60 and a content height of 52, top is 4, and
        // an odd gap leaves the extra pixel below.
        top = (measuredHeight - content.measuredHeight) / 2
        right = left + content.measuredWidth
        bottom = top + content.measuredHeight
        content.layout(left, top, right, bottom)

        top = (measuredHeight - delete.measuredHeight) / 2
        bottom = top + delete.measuredHeight
        // Delete is placed first because the edit step reuses its left edge.
        right = measuredWidth - getDp(44)
        left = right - delete.measuredWidth
        delete.layout(left, top, right, bottom)

        top = (measuredHeight - edit.measuredHeight) / 2
        bottom = top + edit.measuredHeight
        // Edit's right edge sits 46 left of delete's left edge, read from the left value still
        // held after the delete step. Swapping the two steps would place edit relative to the
        // content's left instead.
        right = left - getDp(46)
        left = right - edit.measuredWidth
        edit.layout(left, top, right, bottom)
    }
}
