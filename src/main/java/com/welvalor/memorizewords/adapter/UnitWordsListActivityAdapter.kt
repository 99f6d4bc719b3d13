/*
 * Lists a unit's words with English and Chinese text, two masks, a favourite icon and a
 * learning-status radio group with a coloured dot. Tapping the meaning mask sets a flag on the
 * item and rebinds that row so the mask is gone. convert reads the item's flags to decide mask
 * visibility, the favourite icon's selected state (isFavorites == 2) and the checked radio button.
 * LoadMoreModule adds paged loading to the list.
 */
package com.welvalor.memorizewords.adapter

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.actor.myandroidframework.widget.StateListImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

class UnitWordsListActivityAdapter :
    BaseQuickAdapter<WordLexiconGetBookUnitWordBean.WordInfo, BaseViewHolder>(R.layout.item_unit_words_list_activity2),
    LoadMoreModule {

    init {
        // The child view id must be registered here for its clicks to reach the listener below.
        addChildClickViewIds(R.id.stv_mask)
        setOnItemChildClickListener { _, view, posi ->
            when (view.id) {
                R.id.stv_mask -> {
                    var item = getItem(posi)
                    // The flag lives on the item, so the meaning stays revealed after the row is
                    // recycled and rebound. notifyItemChanged redraws only this row.
                    item?.isShowExpalin = true
                    notifyItemChanged(posi)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: WordLexiconGetBookUnitWordBean.WordInfo) {
        holder.setText(R.id.tv_word, item?.english)
            .setText(R.id.tv_means, item?.chinese)
        if (item?.isShowExpalin == true) {
            holder.getView<ShapeTextView>(R.id.stv_mask).visibility = View.GONE
        } else {
            holder.getView<ShapeTextView>(R.id.stv_mask).visibility = View.VISIBLE
        }
        // No click is registered for the word mask here, so only isShowExpalinForWord in the data
        // decides whether it is hidden.
        if (item?.isShowExpalinForWord == true) {
            holder.getView<ShapeTextView>(R.id.stv_mask_for_word).visibility = View.GONE
        } else {
            holder.getView<ShapeTextView>(R.id.stv_mask_for_word).visibility = View.VISIBLE
        }
        holder.getView<StateListImageView>(R.id.iv_add_like)?.setSelected(item?.isFavorites == 2)

        var iv = holder.getView<ShapeImageView>(R.id.siv_status)
        var rg = holder.getView<RadioGroup>(R.id.oper_rg);
        // Clearing the listener first means the programmatic check below cannot trigger a listener
        // left on this recycled group.
        rg.setOnCheckedChangeListener(null)
        // Null or 0 checks rb_study, 1 checks rb_yes and 2 checks rb_no, each with its own dot
        // colour. Any other value changes neither the check nor the colour.
        if (item == null || item?.wordLearnType == 0) {
            holder.getView<RadioButton>(R.id.rb_study)?.isChecked = true
            iv.shapeDrawableBuilder?.setSolidColor(0XFFFD9F37.toInt())?.intoBackground()
        } else if (item?.wordLearnType == 1) {
            holder.getView<RadioButton>(R.id.rb_yes)?.isChecked = true
            iv.shapeDrawableBuilder?.setSolidColor(0XFF41C200.toInt())?.intoBackground()
        } else if (item?.wordLearnType == 2) {
            holder.getView<RadioButton>(R.id.rb_no)?.isChecked = true
            iv.shapeDrawableBuilder?.setSolidColor(0XFFFF4444.toInt())?.intoBackground()
        }
    }
}
