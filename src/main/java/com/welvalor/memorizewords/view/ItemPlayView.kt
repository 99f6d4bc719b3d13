/*
 * Lays out a fixed-height playback panel in which an ItemProgressView runs along the top and a
 * centred 90dp play button has two 52dp buttons at equal distances on either side, plus a settings
 * button near the right edge. All children are attached in init, and the lazy properties give
 * callers access to them. Each onMeasure call re-sets the button sizes before measuring. onLayout
 * then places children in order, and each step reads the bounds the previous step assigned.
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

class ItemPlayView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val progress: ItemProgressView by lazy { ItemProgressView(context) }

    /**
     * The icon is set as the image, so the 10dp padding insets it inside the 52dp square.
     */
    val syg: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_main_home_detail_tx_syg)
            setPadding(10.dp)
        }
    }

    val xyg: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_main_home_detail_tx_xyg)
            setPadding(10.dp)
        }
    }

    /**
     * The selector drawable chooses its image from this view's state.
     */
    val play: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_play_pause_blue)
            setPadding(10.dp)
        }
    }

    val setting: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_options_blue)
            setPadding(10.dp)
        }
    }

    init {
        addView(progress)
        addView(syg)
        addView(xyg)
        addView(play)
        addView(setting)
    }

    /**
     * The panel is always 240dp tall, whatever height the parent offers. The progress view is
     * measured with the parent's own specs because no size is set for it here.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        syg.setLayoutParams(52.dp, 52.dp)
        xyg.setLayoutParams(52.dp, 52.dp)
        play.setLayoutParams(90.dp, 90.dp)
        setting.setLayoutParams(52.dp, 52.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 240.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val progress_l = 0
        val progress_t = 0
        val progress_r = progress_l + progress.measuredWidth
        val progress_b = progress_t + progress.measuredHeight
        progress.layout(progress_l, progress_t, progress_r, progress_b)

        // Play's top is 50dp below wherever the progress view ends, so a taller progress view
        // pushes the button row down inside the fixed 240dp.
        val play_t = progress.bottom + 50.dp
        val play_b = play_t + play.measuredHeight
        val play_l = (measuredWidth - play.measuredWidth) / 2
        val play_r = play_l + play.measuredWidth
        play.layout(play_l, play_t, play_r, play_b)

        // Vertical centring on play puts the 52dp button 19dp below play's top. Horizontally it
        // ends 82dp left of play, e.g. 135 - 82 = 53dp on a 360dp width.
        val syg_t = play.top + (play.measuredHeight - syg.measuredHeight) / 2
        val syg_b = syg_t + syg.measuredHeight
        val syg_r = play.left - 82.dp
        val syg_l = syg_r - xyg.measuredWidth
        syg.layout(syg_l, syg_t, syg_r, syg_b)

        // The button starts 82dp right of play's right edge, e.g. 225 + 82 = 307dp on a 360dp
        // width.
        val xyg_t = play.top + (play.measuredHeight - xyg.measuredHeight) / 2
        val xyg_b = xyg_t + xyg.measuredHeight
        val xyg_l = play.right + 82.dp
        val xyg_r = xyg_l + xyg.measuredWidth
        xyg.layout(xyg_l, xyg_t, xyg_r, xyg_b)

        // On a 360dp width the pinned right edge is 298dp, which is left of xyg's 307dp start, so
        // the button keeps that position and spans 246–298dp.
        val setting_t = play.top + (play.measuredHeight - setting.measuredHeight) / 2
        val setting_b = setting_t + setting.measuredHeight
        // The settings button is pinned 62dp from the right edge; where that would overlap the next
        // button, it sits directly to the left of the next button instead.
        val setting_r = (measuredWidth - 62.dp).let { if (it > xyg_l && it - setting.measuredWidth < xyg_r) xyg_l else it }
        val setting_l = setting_r - setting.measuredWidth
        setting.layout(setting_l, setting_t, setting_r, setting_b)
    }
}
