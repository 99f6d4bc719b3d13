/*
 * Shows a large bold blue word centred horizontally, with an audio play button below it, and
 * centres the pair vertically in a view getDp(400) tall. onMeasure gives the button a fixed width
 * before measuring both children. onLayout places the word first and then puts the button
 * getDp(20) below it.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams
import com.welvalor.memorizewords.R

class ItemDCView2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val name: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(70f))
            setTextColor(0xff055ffd.toInt())
            paint.isFakeBoldText = true
        }
    }

    val play: MyImageView by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.icon_audio_blue_88x88)
            val spacing = getDp(10)
            setPadding(spacing, spacing, spacing, spacing)
        }
    }


    init {
        addView(name)
        addView(play)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        play.setLayoutParams(getDp(58), LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
                View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
                getDp(400)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        run {
            // Centres the word, the gap and the button as one block; for example, a height of 800
            // px, a 180 px word, a 116 px button and a 40 px gap give top (800-180-116-40)/2 =
            // 232.
            var top = (measuredHeight - name.measuredHeight - play.measuredHeight - getDp(20)) / 2
            var bottom = top + name.measuredHeight
            val left = (measuredWidth - name.measuredWidth) / 2
            val right = left + name.measuredWidth
            name.layout(left, top, right, bottom)
        }

        run {
            // Reads name.bottom, so the word must already be laid out by the block above.
            val top = name.bottom + getDp(20)
            val bottom = top + play.measuredHeight
            var left = (measuredWidth - play.measuredWidth) / 2
            var right = left + play.measuredWidth
            play.layout(left, top, right, bottom)
        }

    }
}
