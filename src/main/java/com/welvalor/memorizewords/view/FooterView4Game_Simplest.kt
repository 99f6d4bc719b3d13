/*
 * Builds a four-slot footer bar inside a FrameLayout, with a fixed background image and game2
 * drawables for each slot. Clicking a slot calls Global.playClickVoice, then hands the slot's
 * position 0 to 3 to the stored AdapterView.OnItemClickListener, then passes that position to
 * setSelectedItem. setSelectedItem keeps exactly one slot selected when given 0 to 3.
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

class FooterView4Game_Simplest @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Each access to the slots goes through a safe call on this binding.
     */
    private var viewBinding: LayoutFooterViewBinding? = null
    /**
     * Set only through setOnItemClickListener; while it is null, clicks still play the sound and
     * update the selection.
     */
    private var onItemClickListener: AdapterView.OnItemClickListener? = null


    init {
        // Inflating with attachToParent set to true puts the layout inside this FrameLayout, so
        // the slots exist before the lines below configure them.
        viewBinding = LayoutFooterViewBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding?.spiv?.setImageResource(R.drawable.bg_home_fragment_game_simplest)


        viewBinding?.slivHome?.apply {
            stateListDrawable.apply {
                setSelectDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_main_tab_home_selected_game2))
                setDefaultDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_main_tab_home_normal_game2))
            }
            // Home is the only slot marked selected at start, set directly rather than through
            // setSelectedItem.
            isSelected = true
            setOnClickListener {
                Global.playClickVoice()
                // The callback gets a null parent, this slot's view, position 0 and id 0;
                // setSelectedItem runs after it returns, so the listener still sees the old
                // selection.
                onItemClickListener?.onItemClick(null, it, 0, 0)
                setSelectedItem(0)
            }
        }
        viewBinding?.slivWord?.apply {
            stateListDrawable.apply {
                setSelectDrawable(AppCompatResources.getDrawable(context, R.drawable.break_through_blue_game2))
                setDefaultDrawable(AppCompatResources.getDrawable(context, R.drawable.break_through_gray_game2))
            }
            setOnClickListener {
                Global.playClickVoice()
                onItemClickListener?.onItemClick(null, it, 1, 0)
                setSelectedItem(1)
            }
        }
        viewBinding?.slivRecommend?.apply {
            stateListDrawable.apply {
                setSelectDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_main_tab_dcb_selected_game2))
                setDefaultDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_main_tab_dcb_normal_game2))
            }
            setOnClickListener {
                Global.playClickVoice()
                onItemClickListener?.onItemClick(null, it, 2, 0)
                setSelectedItem(2)
            }
        }
        viewBinding?.slivMine?.apply {
            stateListDrawable.apply {
                setSelectDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_main_tab_mine_selected_game2))
                setDefaultDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_main_tab_mine_normal_game2))
            }
            setOnClickListener {
                Global.playClickVoice()
                onItemClickListener?.onItemClick(null, it, 3, 0)
                setSelectedItem(3)
            }
        }
    }

    /**
     * Keeps a single listener, and each call replaces the previous one.
     */
    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Sets each slot's flag to whether its position matches. For example, 1 selects only slivWord,
     * while a value outside 0 to 3 deselects all four.
     */
    fun setSelectedItem(selectedItem: Int) {
        viewBinding?.slivHome?.isSelected = selectedItem == 0
        viewBinding?.slivWord?.isSelected = selectedItem == 1
        viewBinding?.slivRecommend?.isSelected = selectedItem == 2
        viewBinding?.slivMine?.isSelected = selectedItem == 3
    }
}
