/*
 * Shows the answer options of one quiz question, lettered A, B, C and so on, and colors the option
 * the user picks. selectPos stores the picked position and forces a full rebind. During that
 * rebind, convert records which position holds the correct option, paints the picked row, then
 * clears the selection so later rebinds show it as unpicked. Backgrounds depend on the game-mode
 * flag and modeType.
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
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean

class EnglishChineseActivityAdapter :
    BaseQuickAdapter<WordEmigratedListGetWordEmigratedBean.StemWord.OptionsWord, BaseViewHolder>(R.layout.item_break_through_pure) {

    /**
     * A value of -1 means no pick is pending; selectPos sets it, and convert resets it to -1 once
     * the picked row has been painted.
     */
    private var selectedPos: Int = -1
    /**
     * Updated in convert when a bound option has stemAnswer 1, so it reflects only rows bound so
     * far and stays 0 until then.
     */
    private var correctPos = 0 //正确的答案

    /**
     * The return value compares against correctPos as already recorded, before the rebind that
     * notifyDataSetChanged schedules.
     */
    fun selectPos(pisition: Int): Boolean {
        //设置选中的下标，我们在点击事件中用来设置颜色显示
        selectedPos = pisition
        //刷新界面，显示选中的颜色变化
        notifyDataSetChanged()
        //是否是正确答案
        return selectedPos == correctPos
    }

    override fun convert(
        holder: BaseViewHolder,
        item: WordEmigratedListGetWordEmigratedBean.StemWord.OptionsWord
    ) {
        val absoluteAdapterPosition = holder.absoluteAdapterPosition
        // Adding 65 maps position 0 to 'A' and position 2 to 'C' as the option letter.
        holder.setText(R.id.tv, "${(absoluteAdapterPosition + 65).toChar()}、${item?.option ?: ""}")
        //stemAnswer 正确答案(0:错误 1:正确)
        val correct = item?.stemAnswer == 1

        if (correct) correctPos = absoluteAdapterPosition

        // The checks run in this order: a picked last option is painted blue without the mark
        // icon, even if it is the correct one. Otherwise a correct pick is green with the selected
        // icon, and a wrong pick is red with the unselected icon.
        if (selectedPos != -1 && selectedPos == absoluteAdapterPosition) {
            //选中的选项
            if (absoluteAdapterPosition == itemCount - 1) {//最后一项
                holder
                    .setTextColor(R.id.tv, ColorUtils.getColor(R.color.blue_1a7bff))
                    .setVisible(R.id.iv, false)
                setItemBackground(
                    itemView = holder.itemView,
                    colorClassical = 0xFFE8F2FF.toInt(),
                    colorGame = 0xFFFBD9A4.toInt(),
                    colorGameCastle = 0xFFFF9C9C.toInt(),
                    colorPure = 0xFFF7FFF9.toInt()
                )
            } else if (absoluteAdapterPosition == correctPos) {//正确答案
                holder.setTextColor(
                    R.id.tv,
                    ColorUtils.getColor(R.color.green_0abe89)
                )
                setItemBackground(
                    itemView = holder.itemView,
                    colorClassical = 0xFFEDFEF9.toInt(),
                    colorGame = 0xFF91EBFE.toInt(),
                    colorGameCastle = 0xFFF7CA7D.toInt(),
                    colorPure = 0xFF98E9AD.toInt()
                )

                holder.getView<AppCompatImageView>(R.id.iv).let {
                    it.visibility = View.VISIBLE
                    it.isSelected = true
                }
            } else {
                holder.setTextColor(R.id.tv, ColorUtils.getColor(com.actor.myandroidframework.R.color.red))
                setItemBackground(
                    itemView = holder.itemView,
                    colorClassical = 0xFFFFF3F3.toInt(),
                    colorGame = 0xFFFF9C9C.toInt(),
                    colorGameCastle = 0xFFFF9C9C.toInt(),
                    colorPure = 0xFFFFC0AB.toInt()
                )
                holder.getView<AppCompatImageView>(R.id.iv).let {
                    it.visibility = View.VISIBLE
                    it.isSelected = false
                }
            }
            // Clearing the pick here means the highlight lasts for one bind only; a later rebind
            // of this row paints it as unpicked.
            selectedPos = -1
        } else {
            //未选中
            holder
                .setTextColor(R.id.tv, ColorUtils.getColor(R.color.black))
                .setVisible(R.id.iv, false)
            setItemBackground(
                itemView = holder.itemView,
                colorClassical = 0xFFFFFFFF.toInt(),
                colorGame = 0xFFBCD59C.toInt(),
                colorGameCastle = 0xFFCAECFD.toInt(),
                colorPure = 0xFFF7FFF9.toInt()
            )
        }
    }

    private fun setItemBackground(
        itemView: View,
        colorClassical: Int,
        colorGame: Int,
        colorGameCastle: Int,
        colorPure: Int
    ) {
        // Root views other than ShapeLinearLayout keep their background. In game mode, modeType 1
        // uses colorGame, 4 uses colorPure and any other value uses colorGameCastle; outside game
        // mode, colorClassical is used.
        if (itemView is ShapeLinearLayout) {
            if (isGameMode) {
                if (modeType == 1) {
                    itemView.shapeDrawableBuilder.setSolidColor(colorGame)
                        .intoBackground()
                } else if (modeType == 4) {
                    itemView.shapeDrawableBuilder.setSolidColor(colorPure)
                        .intoBackground()
                } else {
                    itemView.shapeDrawableBuilder.setSolidColor(colorGameCastle)
                        .intoBackground()
                }
            } else {
                itemView.shapeDrawableBuilder.setSolidColor(colorClassical)
                    .intoBackground()
            }
        }

    }
}
