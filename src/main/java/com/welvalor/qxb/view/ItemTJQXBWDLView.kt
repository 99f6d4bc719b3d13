/*
 * Builds a card whose size comes from its background image, with two text lines and a rounded
 * button placed over it. The four children are created lazily, but init touches each one, so all
 * exist and are added right away. The add order also sets the drawing order, so the image is drawn
 * first and the rest on top of it. onMeasure fixes the image and button sizes, measures every
 * child and then copies the image's measured size. onLayout centres the texts and the button
 * vertically against that height.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemTJQXBWDLView constructor(context: Context, attrs: AttributeSet? = null): ViewGroup(context, attrs)
{
    val icon by lazy {
        MyImageView(context).also {
            it.setImageResource(R.drawable.ic_main_mine_tjqxbbjwdl)
        }
    }

    val des by lazy {
        AppCompatTextView(context).also {
            // This size is set in pixels from a dp-based value, so it does not follow the user's
            // font scale, while subDes uses the plain setter, which reads 13 as sp.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30F.dp)
            it.setTextColor(Color.BLACK)
            it.paint.isFakeBoldText = true
            it.text = "推荐好友下载巧学宝"
        }
    }

    val subDes by lazy {
        AppCompatTextView(context).also {
            it.textSize = 13F
            it.setTextColor(Color.parseColor("#7d4c09"))
        }
    }

    val button by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
            it.setTextColor(Color.WHITE)
            it.paint.isFakeBoldText = true
            it.gravity = Gravity.CENTER
            it.background = RoundRectDrawable(Color.parseColor("#055ffe"), 32F.dp)
            it.text = "推荐"
        }
    }

    init {
        addView(icon)
        addView(des)
        addView(subDes)
        addView(button)
    }

    /**
     * Layout params must be set before measureChildren, which builds each child's spec from them.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The button gets an exact width and height, so measureChildren gives it exactly 140.dp by
        // 64.dp whatever spec the parent passes.
        icon.setLayoutParams(660.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        button.setLayoutParams(140.dp, 64.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The incoming specs only feed the child measurement; the card always takes the icon's
        // measured size.
        setMeasuredDimension(icon.measuredWidth, icon.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        icon.let {
            val i = 0
            val top = i
            val bottom = top + it.measuredHeight
            val left = i
            val right = left + it.measuredWidth
            it.layout(left,top, right,bottom)
        }

        des.let {
            // Centred vertically: with a card 120 tall and text 40 tall, top is (120 - 40) / 2 =
            // 40.
            val top = (measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val left = 34.dp
            val right = left + it.measuredWidth
            it.layout(left,top,right,bottom)
        }

        subDes.let {
            val top = (measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            // This reads des.right, so des must be laid out before this block, or the value would
            // come from the previous layout pass.
            val left = des.right + 10.dp
            val right = left + it.measuredWidth
            it.layout(left,top,right,bottom)
        }

        button.let {
            val top = (measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            // Anchored to the right edge: with a width of 660.dp, right is 622.dp and left is
            // 622.dp - 140.dp = 482.dp.
            val right = measuredWidth - 38.dp
            val left = right - it.measuredWidth
            it.layout(left,top,right,bottom)
        }
    }

}
