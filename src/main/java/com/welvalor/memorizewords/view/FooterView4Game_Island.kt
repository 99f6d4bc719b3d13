/*
 * Builds a four-slot footer bar inside a FrameLayout, with a fixed background image and a pair of
 * game3 drawables for each slot. A click on a slot calls Global.playClickVoice, then passes the
 * slot's position (0 to 3) to the registered AdapterView.OnItemClickListener, then calls
 * setSelectedItem so only the clicked slot stays selected. The binding and the listener are the
 * only state the click handlers share.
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

class FooterView4Game_Island @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Public and mutable; every click handler and setSelectedItem reach the slots through safe
     * calls on it, so a null binding turns them into no-ops.
     */
    var viewBinding: LayoutFooterViewBinding? = null
    /**
     * Null until setOnItemClickListener is called; before that a click only plays the sound and
     * updates the selection.
     */
    private var onItemClickListener: AdapterView.OnItemClickListener? = null


    init {
        // attachToParent is true, so the inflated layout becomes this FrameLayout's child without
        // an addView call.
        viewBinding = LayoutFooterViewBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding?.spiv?.setImageResource(R.drawable.bg_home_fragment_game_island)


        viewBinding?.slivHome?.apply {
            stateListDrawable.apply {
                setSelectDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_main_tab_home_selected_game3))
                setDefaultDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_main_tab_home_normal_game3))
            }
            // Home starts selected by setting the flag directly rather than through
            // setSelectedItem; the other three slots keep their unselected default.
            isSelected = true
            setOnClickListener {
                Global.playClickVoice()
                // The parent argument is null and the id is always 0, so a listener can rely only
                // on the view and the position. The listener runs before setSelectedItem, so
                // during the callback the previous slot still reads as selected.
                onItemClickListener?.onItemClick(null, it, 0, 0)
                setSelectedItem(0)
            }
        }
        viewBinding?.slivWord?.apply {
            stateListDrawable.apply {
                setSelectDrawable(AppCompatResources.getDrawable(context, R.drawable.break_through_blue_game3))
                setDefaultDrawable(AppCompatResources.getDrawable(context, R.drawable.break_through_gray_game3))
            }
            setOnClickListener {
                Global.playClickVoice()
                onItemClickListener?.onItemClick(null, it, 1, 0)
                setSelectedItem(1)
            }
        }
        viewBinding?.slivRecommend?.apply {
            stateListDrawable.apply {
                setSelectDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_main_tab_dcb_selected_game3))
                setDefaultDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_main_tab_dcb_normal_game3))
            }
            setOnClickListener {
                Global.playClickVoice()
                onItemClickListener?.onItemClick(null, it, 2, 0)
                setSelectedItem(2)
            }
        }
        viewBinding?.slivMine?.apply {
            stateListDrawable.apply {
                setSelectDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_main_tab_mine_selected_game3))
                setDefaultDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_main_tab_mine_normal_game3))
            }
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
     * Exactly one slot ends up selected for values 0 to 3, and any other value, such as -1 or 4,
     * clears all four. For example, 2 leaves only slivRecommend selected.
     */
    fun setSelectedItem(selectedItem: Int) {
        viewBinding?.slivHome?.isSelected = selectedItem == 0
        viewBinding?.slivWord?.isSelected = selectedItem == 1
        viewBinding?.slivRecommend?.isSelected = selectedItem == 2
        viewBinding?.slivMine?.isSelected = selectedItem == 3
    }
}
