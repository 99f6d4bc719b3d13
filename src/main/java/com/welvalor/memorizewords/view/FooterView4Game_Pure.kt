/*
 * Builds a four-slot footer bar inside a FrameLayout, with a solid background color and a pair of
 * drawables for each slot, set by setSelectDrawable and setDefaultDrawable. Each slot's click
 * handler calls Global.playClickVoice, then reports the slot's fixed position to the stored
 * AdapterView.OnItemClickListener, then calls setSelectedItem. setSelectedItem keeps the four
 * selection flags mutually exclusive. Callers register a listener with setOnItemClickListener and
 * can move the highlight from code with setSelectedItem without firing the listener.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources

import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.LayoutFooterViewBinding
import com.welvalor.memorizewords.global.Global

class FooterView4Game_Pure @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Private here, so only this class can touch the slots; each access uses a safe call.
     */
    private var viewBinding: LayoutFooterViewBinding? = null
    /**
     * Replaced by every setOnItemClickListener call; while it is null, clicks still play the sound
     * and move the selection.
     */
    private var onItemClickListener: AdapterView.OnItemClickListener? = null


    init {
        // Passing this with attachToParent set to true adds the inflated layout as this view's
        // child.
        viewBinding = LayoutFooterViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The background is a solid color here rather than an image. Color.parseColor throws
        // IllegalArgumentException on a malformed string, so any new value must be a valid color
        // string.
        viewBinding?.spiv?.setBackgroundColor(Color.parseColor("#FDFFFC"))


        viewBinding?.slivHome?.apply {
            stateListDrawable.apply {
                setSelectDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_main_tab_word_book_selected
                    )
                )
                setDefaultDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_main_tab_word_book_normal
                    )
                )
            }
            // Only Home is marked selected at start, set directly rather than through
            // setSelectedItem.
            isSelected = true
            setOnClickListener {
                Global.playClickVoice()
                // Position 0 identifies Home, and the other slots pass 1, 2 and 3. The AdapterView
                // argument is null and the id is 0, so listeners must branch on position alone.
                onItemClickListener?.onItemClick(null, it, 0, 0)
                setSelectedItem(0)
            }
        }
        viewBinding?.slivWord?.apply {
            stateListDrawable.apply {
                setSelectDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_main_break_throught_pure_selected
                    )
                )
                setDefaultDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_main_break_throught_pure_normal
                    )
                )
            }
            setOnClickListener {
                Global.playClickVoice()
                onItemClickListener?.onItemClick(null, it, 1, 0)
                // The selection update comes after the listener call, so the listener sees the old
                // selection; a listener that calls setSelectedItem itself is overridden by this
                // line.
                setSelectedItem(1)
            }
        }
        viewBinding?.slivRecommend?.apply {
            stateListDrawable.apply {
                setSelectDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_main_tab_plan_to_study_selected
                    )
                )
                setDefaultDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_main_tab_plan_to_study_normal
                    )
                )
            }
            setOnClickListener {
                Global.playClickVoice()
                onItemClickListener?.onItemClick(null, it, 2, 0)
                setSelectedItem(2)
            }
        }
        viewBinding?.slivMine?.apply {
            stateListDrawable.apply {
                setSelectDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_main_tab_mine_pure_selected
                    )
                )
                setDefaultDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_mian_tab_mine_pure_normal
                    )
                )
            }
            setOnClickListener {
                Global.playClickVoice()
                onItemClickListener?.onItemClick(null, it, 3, 0)
                setSelectedItem(3)
            }
        }
    }

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Compares the argument against each slot's position, so 0 to 3 selects exactly one slot and
     * anything else leaves none selected. Calling it from code does not invoke the listener.
     */
    fun setSelectedItem(selectedItem: Int) {
        viewBinding?.slivHome?.isSelected = selectedItem == 0
        viewBinding?.slivWord?.isSelected = selectedItem == 1
        viewBinding?.slivRecommend?.isSelected = selectedItem == 2
        viewBinding?.slivMine?.isSelected = selectedItem == 3
    }
}
