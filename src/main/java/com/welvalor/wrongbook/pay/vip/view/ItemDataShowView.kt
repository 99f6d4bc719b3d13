/*
 * A section with a title at its top-left and a picture centred below it, always 508dp tall.
 * onMeasure fixes its own size first, then gives the picture a 660dp width before measuring
 * children. onLayout stacks the title and picture using those measured sizes.
 */
package com.welvalor.wrongbook.pay.vip.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.view.ImageView
import com.welvalor.wrongbook.pay.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemDataShowView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.BLACK)
            text = "数据展示"
        }
    }

    val picture: ImageView by lazy {
        com.welvalor.wrongbook.core.view.ImageView(context).apply {
            setImageResource(R.mipmap.ic_pay_data_show)
        }
    }

    init {
        addView(title)
        addView(picture)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width comes from the parent spec through getDefaultSize. Height is fixed at 508dp
        // whatever the spec says.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            508.dp
        )
        // This must come before measureChildren so the picture is measured 660dp wide, with its
        // height wrapping its content.
        setLayoutParams(picture, 660.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        var top = 24.dp
        var left = 30.dp
        val right = left + title.measuredWidth
        val bottom = top + title.measuredHeight
        title.layout(left, top, right, bottom)

        // The picture starts 28dp below the title's bottom edge.
        top = bottom + 28.dp
        // Horizontal centring: in a 720dp-wide view, left is (720-660)/2 = 30dp.
        left = (measuredWidth - picture.measuredWidth) / 2
        picture.layout(left, top, left + picture.measuredWidth, top + picture.measuredHeight)
    }
}
