/*
 * Draws a game-style bottom tab bar in code: a background image with four image buttons placed on
 * top of it. The children are created lazily but added in init, so all five exist before the first
 * measure. onMeasure makes the bar as tall as the background, and onLayout centres the buttons
 * vertically on it in a fixed horizontal row. Each button click reports its index, 0 to 3, to the
 * registered AdapterView.OnItemClickListener and then selects only that button through
 * setSelectedItem.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class FooterView4Game constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * Optional; while it is null, clicks still move the selection but report nothing.
     */
    private var onItemClickListener: AdapterView.OnItemClickListener? = null
    /**
     * Background image; it is added first, so it is drawn beneath the buttons, and its measured
     * height sets the bar's height.
     */
    private val ivBg by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.bg_home_fragment_footer_crypt)
            adjustViewBounds = true
        }
    }
    private val homeClick by lazy {
        StateListImageView(context).apply {
            adjustViewBounds = true
            this.stateListDrawable.setSelectDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_main_tab_xc_selected_game
                )
            )
            this.stateListDrawable.setDefaultDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_main_tab_xc_normal_game
                )
            )
            // Starts as the only selected button, so index 0 stays selected until a click or
            // setSelectedItem changes it.
            isSelected = true
            setOnClickListener {
                // Reports position 0 with id 0 and no parent AdapterView; the listener runs before
                // setSelectedItem, so it still sees the previous selection state.
                onItemClickListener?.onItemClick(null, it, 0, 0)
                setSelectedItem(0)
            }
        }
    }
    private val wordClick by lazy {
        StateListImageView(context).apply {
            adjustViewBounds = true
            this.stateListDrawable.setSelectDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.break_through_blue_game
                )
            )
            this.stateListDrawable.setDefaultDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.break_through_gray_game
                )
            )
            setOnClickListener {
                // Position 1; the indexes passed here must match the comparisons in
                // setSelectedItem.
                onItemClickListener?.onItemClick(null, it, 1, 0)
                setSelectedItem(1)
            }
        }
    }
    private val recommendClick by lazy {
        StateListImageView(context).apply {
            adjustViewBounds = true
            this.stateListDrawable.setSelectDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_main_tab_dcb_selected_game
                )
            )
            this.stateListDrawable.setDefaultDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_main_tab_dcb_normal_game
                )
            )
            setOnClickListener {
                onItemClickListener?.onItemClick(null, it, 2, 0)
                setSelectedItem(2)
            }
        }
    }
    private val mineClick by lazy {
        StateListImageView(context).apply {
            adjustViewBounds = true
            this.stateListDrawable.setSelectDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_main_tab_mine_selected_game
                )
            )
            this.stateListDrawable.setDefaultDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_main_tab_mine_normal_game
                )
            )
            setOnClickListener {
                onItemClickListener?.onItemClick(null, it, 3, 0)
                setSelectedItem(3)
            }
        }
    }

    /**
     * Child order sets drawing order: the background at index 0 is drawn first, under the four
     * buttons.
     */
    init {
        addView(ivBg)
        addView(homeClick)
        addView(wordClick)
        addView(recommendClick)
        addView(mineClick)
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Layout params are set again on every measure pass so that measureChildren below measures
        // each child against them: full width and natural height for the background, 85.dp squares
        // for the buttons.
        ivBg.setLayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        homeClick.setLayoutParams(85.dp, 85.dp)
        wordClick.setLayoutParams(85.dp, 85.dp)
        recommendClick.setLayoutParams(85.dp, 85.dp)
        mineClick.setLayoutParams(85.dp, 85.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Width follows the parent's spec (its size for EXACTLY or AT_MOST, suggestedMinimumWidth
        // for UNSPECIFIED); height is always the background's measured height, whatever
        // heightMeasureSpec allows.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            ivBg.measuredHeight
        )
    }
    /**
     * Child coordinates are relative to this view, so positions are built from 0 and measured
     * sizes rather than from l, t, r and b.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left: Int
        var top: Int
        var right: Int
        var bottom = 0
        //bg
        left = 0.dp
        top = 0
        right = left + ivBg.measuredWidth
        bottom += ivBg.measuredHeight
        ivBg.layout(left, top, right, bottom)
        // Centres every button on the background; for example, a 100 px background and 85 px
        // buttons give top = 15 / 2 = 7 with integer division, and a button taller than the
        // background gets a negative top.
        top = (ivBg.measuredHeight - homeClick.measuredHeight) / 2
        bottom = top + homeClick.measuredHeight

        // 首页
        left = 34.dp
        right = left + homeClick.measuredWidth
        homeClick.layout(left, top, right, bottom)

        // 单词
        left = right + 103.dp
        right = left + wordClick.measuredWidth
        wordClick.layout(left, top, right, bottom)

        // 推荐
        left = right + 103.dp
        right = left + recommendClick.measuredWidth
        recommendClick.layout(left, top, right, bottom)
        //我的
        left = right + 103.dp
        right = left + mineClick.measuredWidth
        mineClick.layout(left, top, right, bottom)
    }

    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Exactly one button ends up selected for 0 to 3; any other value clears all four.
     */
    fun setSelectedItem(selectedItem: Int) {
        homeClick.isSelected = selectedItem == 0
        wordClick.isSelected = selectedItem == 1
        recommendClick.isSelected = selectedItem == 2
        mineClick.isSelected = selectedItem == 3
    }
}
