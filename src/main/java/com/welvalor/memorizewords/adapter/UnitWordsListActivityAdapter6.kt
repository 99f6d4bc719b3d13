/*
 * Binds word-and-meaning rows that each have a checkbox mirroring the item's isSleCb flag. The box
 * is set on every bind because recycled rows keep the previous row's check.
 */
package com.welvalor.memorizewords.adapter

import android.widget.CheckBox

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.mmkv.getPureSplit
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean.WordInfo

class UnitWordsListActivityAdapter6 : BaseQuickAdapter<WordInfo?, BaseViewHolder>(
    R.layout.item_unit_list_word_grouping
), LoadMoreModule {
    private var selPos = 0
    override fun convert(holder: BaseViewHolder, item: WordInfo?) {
        holder.setText(R.id.tv_word, item?.english)
            .setText(R.id.tv_mean, item?.chinese)

        val tvWord = holder.getView<AppCompatTextView>(R.id.tv_word)
        val tvMean = holder.getView<AppCompatTextView>(R.id.tv_mean)
        val cb = holder.getView<CheckBox>(R.id.cb)
        // A null item, or a false or null flag, leaves the box unchecked.
        if(item?.isSleCb==true){
            cb.isChecked=true
        }else{
            cb.isChecked=false
        }
        getPureSplit()

    }

    fun setSlePosi(posi: Int) {
        selPos = posi
        // Rebinds every row, so the checkbox states are read again from the items after callers
        // change isSleCb.
        notifyDataSetChanged()
    }

}
