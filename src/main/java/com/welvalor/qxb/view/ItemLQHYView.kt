/*
 * A fixed promo row whose height is taken from its background image's measured height. The icon
 * sits on the left, the two text lines are stacked as one block, and the button sits on the right,
 * each centred vertically. onLayout places the children in order because later positions read
 * earlier ones: des and content start from icon.right, and content starts from des.bottom.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemLQHYView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val backgroundImage by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_mine_welfare_lqhybj)
        }
    }

    val icon by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_mine_welfare_lqhy)
        }
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF000000.toInt())
            text = "免费领取7天会员"
        }
    }

    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xFFFA1403.toInt())
            text = "关注企业微信"
        }
    }

    val button by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setRadii(30f.dp)
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFFFE3F08.toInt()
            text = "去关注"
        }
    }

    init {
        addView(backgroundImage)
        addView(icon)
        addView(des)
        addView(content)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only these three children get params here. des and content keep the default params from
        // addView and wrap their text.
        backgroundImage.setLayoutParams(720.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        icon.setLayoutParams(54.dp, 54.dp)
        button.setLayoutParams(132.dp, 60.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // heightMeasureSpec is ignored, so the background's size at 720.dp wide sets the row
        // height.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), backgroundImage.measuredHeight)

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        icon.run {
            val top = (this@ItemLQHYView.measuredHeight - measuredHeight) / 2
            layout(46.dp, top, 46.dp + measuredWidth, top + measuredHeight)
        }

        des.run {
            // This centres des, an 8.dp gap and content as one block. For example, if the height
            // is 140, des is 36, content is 30 and 8.dp is 16, then top = (140 − 36 − 30 − 16) / 2
            // = 29.
            val top = (this@ItemLQHYView.measuredHeight - des.measuredHeight - content.measuredHeight - 8.dp) / 2
            layout(icon.right + 24.dp, top, icon.right + 24.dp + measuredWidth, top + measuredHeight)
        }

        content.run {
            // Depends on des having been laid out just above.
            val top = des.bottom + 8.dp
            layout(icon.right + 24.dp, top, icon.right + 24.dp + measuredWidth, top + measuredHeight)
        }

        button.run {
            val top = (this@ItemLQHYView.measuredHeight - measuredHeight) / 2
            val right = this@ItemLQHYView.measuredWidth - 42.dp
            layout(right - measuredWidth, top, right, top + measuredHeight)
        }

        // Laid out last to fill the row, but added first, so it is drawn behind every other child.
        backgroundImage.layout(0, 0, measuredWidth, measuredHeight)

    }

}
