/*
 * Builds a 240dp-tall control panel with a progress view on top, a 90dp play button centred below
 * it, and three 52dp buttons beside the play button. Layout params are applied in every onMeasure
 * before the children are measured. onLayout uses the play button's final bounds, so it must be
 * laid out before the buttons that depend on it.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.setPadding
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemPlay3View(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val progress by lazy { ItemProgress3View(context) }

    val syg by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_preview)
            setPadding(10.dp)
        }
    }
    val xyg by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_next)
            setPadding(10.dp)
        }
    }
    val play by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_play_pause_orange)
            setPadding(10.dp)
        }
    }
    val setting by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_options_orenge)
            setPadding(10.dp)
        }
    }

    /**
     * Reading each lazy property here creates that child, so every later access returns the same
     * attached instance.
     */
    init {
        addView(progress)
        addView(syg)
        addView(xyg)
        addView(play)
        addView(setting)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        syg.setLayoutParams(52.dp, 52.dp)
        xyg.setLayoutParams(52.dp, 52.dp)
        play.setLayoutParams(90.dp, 90.dp)
        setting.setLayoutParams(52.dp, 52.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The fixed 240dp height ignores the parent's height constraint.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            240.dp
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        var top = 0
        // Progress sits at the top-left corner at its measured size; its bottom edge sets the
        // vertical position of everything below.
        progress.layout(
            left,
            top,
            progress.measuredWidth + left,
            progress.measuredHeight + top
        )

        top = progress.bottom + 50.dp
        play.layout(
            (measuredWidth - play.measuredWidth) / 2,
            top,
            play.measuredWidth + (measuredWidth - play.measuredWidth) / 2,
            top + play.measuredHeight
        )

        top = play.top + (play.measuredHeight - syg.measuredHeight) / 2
        // syg ends 82dp to the left of play; its width is taken from xyg, which is also 52dp.
        left = play.left - 82.dp - xyg.measuredWidth
        syg.layout(left, top, play.left - 82.dp, syg.measuredHeight + top)

        top = play.top + (play.measuredHeight - xyg.measuredHeight) / 2
        // xyg starts 82dp to the right of play; for a 360dp width that is 225+82 = 307dp.
        left = play.right + 82.dp
        xyg.layout(left, top, play.right + 82.dp + xyg.measuredWidth, xyg.measuredHeight + top)

        top = play.top + (play.measuredHeight - setting.measuredHeight) / 2
        // With a 360dp width, 298 is not past xyg.left (307), so setting keeps its right edge at
        // 298 and spans 246..298.
        val settingRight = (measuredWidth - 62.dp).let { if (it > xyg.left && it - setting.measuredWidth < xyg.right) xyg.left else it }
        left = settingRight - setting.measuredWidth
        setting.layout(left, top, settingRight, top + setting.measuredHeight)
    }

}
