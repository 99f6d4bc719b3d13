/*
 * Builds a banner-style card in which an icon image fills the whole view and sets its size. A bold
 * description, a sub-description and a pill-shaped button are laid over it. onMeasure gives the
 * icon and the button fixed params, measures all the children, and then takes the icon's measured
 * size as the view's own size. onLayout centres the text vertically from the left and pins the
 * button to the right edge. The sub-description follows the description, so the description must
 * be laid out first.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemTJQXBWDLView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val icon: MyImageView by lazy {
        MyImageView(context).also {
            it.setImageResource(R.drawable.ic_main_mine_tjqxbbjwdl)
        }
    }

    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            it.setTextColor(Color.BLACK)
            it.paint.isFakeBoldText = true
            it.text = "推荐好友下载巧学背单词"
        }
    }

    val subDes: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            // This uses the default sp unit, while the other labels take pixel sizes from getDp.
            it.textSize = 13f
            it.setTextColor(-0x82b3f7)
        }
    }

    val button: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            it.setTextColor(Color.WHITE)
            it.paint.isFakeBoldText = true
            it.gravity = Gravity.CENTER
            // The corner value getDp(32f) is half of the button's getDp(64) height, which is set
            // in onMeasure.
            it.background = RoundRectDrawable(-0xfaa002, getDp(32f))
            it.text = "推荐"
        }
    }

    init {
        addView(icon)
        addView(des)
        addView(subDes)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        icon.setLayoutParams(getDp(660), LayoutParams.WRAP_CONTENT)
        button.setLayoutParams(getDp(140), getDp(64))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The incoming specs are ignored here; the card is exactly as large as the icon measured
        // under those specs.
        setMeasuredDimension(icon.measuredWidth, icon.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        icon.layout(0, 0, icon.measuredWidth, icon.measuredHeight)

        val desTop = (measuredHeight - des.measuredHeight) / 2
        // The description is inset getDp(34) from the left and centred vertically.
        des.layout(getDp(34), desTop, getDp(34) + des.measuredWidth, desTop + des.measuredHeight)

        val subDesTop = (measuredHeight - subDes.measuredHeight) / 2
        // This reads des.right, so the description must be laid out first; the gap between the two
        // is getDp(10).
        subDes.layout(
            des.right + getDp(10),
            subDesTop,
            des.right + getDp(10) + subDes.measuredWidth,
            subDesTop + subDes.measuredHeight
        )

        val buttonTop = (measuredHeight - button.measuredHeight) / 2
        // The button is pinned getDp(38) from the right edge of the card.
        button.layout(
            measuredWidth - getDp(38) - button.measuredWidth,
            buttonTop,
            measuredWidth - getDp(38),
            buttonTop + button.measuredHeight
        )
    }
}
