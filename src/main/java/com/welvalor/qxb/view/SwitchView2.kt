/*
 * Builds a fixed-size row of three labelled rounded tiles laid over a wider rounded backing view.
 * The four children are created lazily and added once in init. onMeasure gives each child a fixed
 * size and gives the group its own fixed size, whatever the parent's specs. onLayout then places
 * the children from their measured sizes: the backing centered, write at its left edge, source
 * centered, and word at its right edge. Children added earlier draw beneath later ones, so the
 * backing stays behind the tiles.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class SwitchView2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val background_2 by lazy {
        View(context).apply {
            background = RoundRectDrawable(-0x171718, 8F.dp)
        }
    }
    val source by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            setTextColor(-0xcccccd)
            gravity = Gravity.CENTER
            background = RoundRectDrawable(-0x171718, 8F.dp)
            text = "原图"
        }
    }
    val write by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            setTextColor(-0xcccccd)
            gravity = Gravity.CENTER
            // write is the only tile whose fill color differs from the backing's; source and word
            // use the same color as background_2.
            background = RoundRectDrawable(-0x1, 8F.dp)
            text = "去手写"
        }
    }
    val word by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            setTextColor(-0xcccccd)
            gravity = Gravity.CENTER_VERTICAL
            background = RoundRectDrawable(-0x171718, 8F.dp)
            text = "word版"
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_core_dialog_export_vip_selected,
                null
            )?.let {
                // setCompoundDrawables draws the icon using the drawable's own bounds, so they
                // must be set first, here to a 24dp square; if the lookup returns null, no icon is
                // attached.
                it.setBounds(
                    0,
                    0.dp,
                    24.dp,
                    24.dp
                )
                setCompoundDrawables(null, null, it, null)
            }
            // Gravity is only CENTER_VERTICAL, so the text starts at the 44dp left padding instead
            // of being centered across the tile.
            setPadding(44.dp, 0, 46.dp, 0)
        }
    }

    init {
        setBackgroundColor(-0x1)
        addView(background_2)
        addView(source)
        addView(write)
        addView(word)
    }

    /**
     * Sizes are assigned on every measure pass before measureChildren, which measures each child
     * against the incoming specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        background_2.setLayoutParams(644.dp, 70.dp)
        source.setLayoutParams(210.dp, 58.dp)
        write.setLayoutParams(210.dp, 58.dp)
        word.setLayoutParams(210.dp, 58.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The group's own size is always 720dp by 88dp; the specs passed in are not used for it.
        setMeasuredDimension(720.dp, 88.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = (measuredHeight - background_2.measuredHeight) / 2
        val bottom = top + background_2.measuredHeight
        val left = (measuredWidth - background_2.measuredWidth) / 2
        val right = left + background_2.measuredWidth
        background_2.layout(left, top, right, bottom)

        // Worked through with the onMeasure sizes: the backing spans 38..682dp across and 9..79dp
        // down, and the 58dp tiles sit 15..73dp down, with write at 44..254dp, source at
        // 255..465dp and word at 466..676dp.
        val top_text = (measuredHeight - write.measuredHeight) / 2
        val bottom_text = top_text + write.measuredHeight
        val left_text = background_2.left + 6.dp
        val right_text = left_text + write.measuredWidth
        write.layout(left_text, top_text, right_text, bottom_text)

        val left_text2 = (measuredWidth - source.measuredWidth) / 2
        val right_text2 = left_text2 + source.measuredWidth
        source.layout(left_text2, top_text, right_text2, bottom_text)

        val right_text3 = background_2.right - 6.dp
        val left_text3 = right_text3 - word.measuredWidth
        word.layout(left_text3, top_text, right_text3, bottom_text)
    }
}
