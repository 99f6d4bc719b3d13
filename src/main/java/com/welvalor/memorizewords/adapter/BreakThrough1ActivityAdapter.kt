/*
 * Shows the answer options for one stem word as lettered rows and marks the row the user picks.
 * The layout and the background colour scheme depend on isGameMode and modeType. selectPos stores
 * the tapped position and asks for a full rebind. Each convert call records which option has
 * stemAnswer 1 in correctPos and draws the tapped row as correct, wrong or last. It then resets
 * selectedPos, so later rebinds draw every row neutral.
 */
package com.welvalor.memorizewords.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.mmkv.isGameMode
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean.StemWord

/**
 * The layout is picked once, when the adapter is built: not game mode uses the classical layout,
 * modeType 1 the game layout, modeType 4 the pure layout, and any other mode the castle layout.
 */
class BreakThrough1ActivityAdapter : BaseQuickAdapter<StemWord.OptionsWord?, BaseViewHolder>(
    when {
        !isGameMode -> R.layout.item_break_through
        modeType == 1 -> R.layout.item_break_through_game
        modeType == 4 -> R.layout.item_break_through_pure
        else -> R.layout.item_break_through_game_castle
    }
) {
    // Position of the option with stemAnswer 1, as last seen by convert. It stays 0 until that row
    // has been bound.
    private var correctPos = 0
    // -1 means no pick is waiting to be drawn.
    private var selectedPos = -1

    override fun convert(holder: BaseViewHolder, item: StemWord.OptionsWord?) {
        // Rows are lettered from their position, so position 2 gives "C、" followed by the option
        // text, or nothing after the mark when the text is null.
        holder.setText(R.id.tv, "${'A' + holder.absoluteAdapterPosition}、${item?.option ?: ""}")
        if (item?.stemAnswer == 1) {
            correctPos = holder.absoluteAdapterPosition
        }
        if (selectedPos == -1 || selectedPos != holder.absoluteAdapterPosition) {
            holder.setTextColor(R.id.tv, ColorUtils.getColor(R.color.black)).setVisible(R.id.iv, false)
            setItemBackground(holder.itemView, -1, -4401764, -3478275, -524295)
        } else {
            // The last row gets blue text and no icon whether or not it is the correct one.
            if (holder.absoluteAdapterPosition == itemCount - 1) {
                holder.setTextColor(R.id.tv, ColorUtils.getColor(R.color.blue_1a7bff)).setVisible(R.id.iv, false)
                setItemBackground(holder.itemView, -1510657, -271964, -25444, -524295)
            } else if (holder.absoluteAdapterPosition == correctPos) {
                holder.setTextColor(R.id.tv, ColorUtils.getColor(R.color.green_0abe89))
                setItemBackground(holder.itemView, -1179911, -7214082, -537987, -6755923)
                holder.getView<AppCompatImageView>(R.id.iv).apply {
                    visibility = View.VISIBLE
                    isSelected = true
                }
            } else {
                holder.setTextColor(R.id.tv, ColorUtils.getColor(com.actor.myandroidframework.R.color.red))
                setItemBackground(holder.itemView, -3085, -25444, -25444, -16213)
                holder.getView<AppCompatImageView>(R.id.iv).apply {
                    visibility = View.VISIBLE
                    isSelected = false
                }
            }
            // Cleared once the picked row is drawn, so a later rebind from scrolling draws it
            // neutral again.
            selectedPos = -1
        }
    }

    // Takes one colour per scheme and uses the same mode tests as the layout choice. It does
    // nothing unless the row root is a ShapeLinearLayout.
    private fun setItemBackground(
        itemView: View,
        colorClassical: Int,
        colorGame: Int,
        colorGameCastle: Int,
        colorPure: Int
    ) {
        if (itemView is ShapeLinearLayout) {
            if (isGameMode) {
                if (modeType == 1) {
                    itemView.shapeDrawableBuilder.setSolidColor(colorGame).intoBackground()
                } else if (modeType == 4) {
                    itemView.shapeDrawableBuilder.setSolidColor(colorPure).intoBackground()
                } else {
                    itemView.shapeDrawableBuilder.setSolidColor(colorGameCastle).intoBackground()
                }
            } else {
                itemView.shapeDrawableBuilder.setSolidColor(colorClassical).intoBackground()
            }
        }
    }

    fun selectPos(pisition: Int): Boolean {
        selectedPos = pisition
        notifyDataSetChanged()
        // notifyDataSetChanged does not rebind at once, so this compares against the correctPos
        // recorded by earlier binds.
        return selectedPos == correctPos
    }
}
