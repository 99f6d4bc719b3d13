/*
 * Binds word rows in which each part can be hidden per item. The meaning follows isShowExpalin,
 * the word and phonetic follow isShowExpalinForWord, and isShowPhonetic can also hide the phonetic
 * when the word is shown. Visibility is set again on every bind, so a recycled row does not keep
 * another item's state.
 */
package com.welvalor.memorizewords.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean.WordInfo

class UnitWordsListActivityAdapter5 : BaseQuickAdapter<WordInfo?, BaseViewHolder>(
    R.layout.item_unit_list_activity_for_pure3
), LoadMoreModule {
    private var selPos = 0
    override fun convert(holder: BaseViewHolder, item: WordInfo?) {
        holder.setText(R.id.tv_word, item?.english)
            .setText(R.id.tv_means, item?.chinese)
            .setText(R.id.tv_phontice, "/" + item?.phoneticEn + "/")
        val tvWord = holder.getView<AppCompatTextView>(R.id.tv_word)
        val tvMeans = holder.getView<AppCompatTextView>(R.id.tv_means)
        val tvPhontice = holder.getView<AppCompatTextView>(R.id.tv_phontice)
        // INVISIBLE rather than GONE keeps the hidden text's space, so a row has the same layout
        // whether it is revealed or not. A null item hides the meaning.
        if (item?.isShowExpalin==true) {
            tvMeans.visibility = View.VISIBLE
        } else {
            tvMeans.visibility = View.INVISIBLE
        }

        if (item?.isShowExpalinForWord==true){
            tvWord.visibility=View.VISIBLE
            tvPhontice.visibility=View.VISIBLE

        }else{
            tvWord.visibility=View.INVISIBLE
            tvPhontice.visibility=View.INVISIBLE

        }
        //音标
        if(item?.isShowExpalinForWord==true){
            // For example, a true word flag with a false phonetic flag shows the word but hides
            // the phonetic. With the word flag false, the phonetic stays hidden whatever this flag
            // holds.
            if(item?.isShowPhonetic==true){
                tvPhontice.visibility=View.VISIBLE
            }else{
                tvPhontice.visibility=View.INVISIBLE
            }
        }

    }
    fun setSlePosi(posi:Int){
        selPos=posi
        notifyDataSetChanged()
    }

}
