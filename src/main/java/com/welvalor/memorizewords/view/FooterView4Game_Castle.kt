/*
 * Builds a castle-themed variant of the bottom tab bar by inflating LayoutFooterViewBinding into
 * this FrameLayout. It then sets the background image and the selected and default drawables of
 * the four state-list image buttons in code. Each click calls Global.playClickVoice, reports the
 * button's index, 0 to 3, to the registered AdapterView.OnItemClickListener, and then selects only
 * that button through setSelectedItem. Sizing and placement come from the inflated layout, not
 * from this class.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.LayoutFooterViewBinding
import com.welvalor.memorizewords.global.Global

class FooterView4Game_Castle constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var onItemClickListener: AdapterView.OnItemClickListener? = null
    /**
     * Public and nullable; every access uses safe calls, so while it is null the setup steps and
     * setSelectedItem do nothing.
     */
    var viewBinding: LayoutFooterViewBinding? = null
    init {
        // attachToRoot is true, so the inflated views become children of this FrameLayout at once.
        viewBinding = LayoutFooterViewBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding?.spiv?.setImageResource(R.drawable.bg_home_fragment_game_castle)
        viewBinding?.slivHome?.apply {
            this.stateListDrawable.setSelectDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_main_tab_home_selected_game2
                )
            )
            this.stateListDrawable.setDefaultDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_main_tab_home_normal_game2
                )
            )
            // Home starts as the only selected tab until a click or setSelectedItem changes it.
            isSelected = true
            setOnClickListener {
                // The sound comes first, then the listener gets position 0 with id 0 and no
                // parent, and only after that does the selection move, so the listener still sees
                // the old state.
                Global.playClickVoice()
                onItemClickListener?.onItemClick(null, it, 0, 0)
                setSelectedItem(0)
            }
        }
        viewBinding?.slivWord?.apply {
            this.stateListDrawable.setSelectDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.break_through_blue_game2
                )
            )
            this.stateListDrawable.setDefaultDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.break_through_gray_game2
                )
            )
            setOnClickListener {
                Global.playClickVoice()
                // Position 1; these indexes must stay in line with the comparisons in
                // setSelectedItem.
                onItemClickListener?.onItemClick(null, it, 1, 0)
                setSelectedItem(1)
            }
        }
        viewBinding?.slivRecommend?.apply {
            this.stateListDrawable.setSelectDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_main_tab_dcb_selected_game2
                )
            )
            this.stateListDrawable.setDefaultDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_main_tab_dcb_normal_game2
                )
            )
            setOnClickListener {
                Global.playClickVoice()
                onItemClickListener?.onItemClick(null, it, 2, 0)
                setSelectedItem(2)
            }
        }
        viewBinding?.slivMine?.apply {
            this.stateListDrawable.setSelectDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_main_tab_mine_selected_game2
                )
            )
            this.stateListDrawable.setDefaultDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_main_tab_mine_normal_game2
                )
            )
            setOnClickListener {
                Global.playClickVoice()
                onItemClickListener?.onItemClick(null, it, 3, 0)
                setSelectedItem(3)
            }
        }
    }
    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Exactly one tab ends up selected for 0 to 3; any other value deselects all four.
     */
    fun setSelectedItem(selectedItem: Int) {
        viewBinding?.slivHome?.isSelected = selectedItem == 0
        viewBinding?.slivWord?.isSelected = selectedItem == 1
        viewBinding?.slivRecommend?.isSelected = selectedItem == 2
        viewBinding?.slivMine?.isSelected = selectedItem == 3
    }
}
