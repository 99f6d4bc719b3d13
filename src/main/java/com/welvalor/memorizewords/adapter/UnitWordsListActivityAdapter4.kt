/*
 * Binds word rows into a load-more list and marks one selected row. Each bind fills the word, the
 * meaning and the slash-wrapped phonetic, then shows the iv2 marker only on the row whose position
 * equals selPos. Callers move the marker with setSlePosi, which redraws every row.
 */
package com.welvalor.memorizewords.adapter

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.mmkv.getPureSplit
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean.WordInfo

class UnitWordsListActivityAdapter4 : BaseQuickAdapter<WordInfo?, BaseViewHolder>(
    R.layout.item_unit_list_activity_for_pure2
), LoadMoreModule {
    private var selPos = 0
    override fun convert(holder: BaseViewHolder, item: WordInfo?) {
        holder.setText(R.id.tv_word, item?.english)
            .setText(R.id.tv_means, item?.chinese)
            .setText(R.id.tv_phontice, "/" + item?.phoneticEn + "/")
        val tvWord = holder.getView<AppCompatTextView>(R.id.tv_word)
        val tvMeans = holder.getView<AppCompatTextView>(R.id.tv_means)
        val tvPhontice = holder.getView<AppCompatTextView>(R.id.tv_phontice)
        val iv2 = holder.getView<ImageView>(R.id.iv2)
        // For example, after setSlePosi(3), row 3 shows iv2 and every other row hides it with
        // GONE, so the marker takes no space there.
        if (selPos == holder.absoluteAdapterPosition) {
            iv2.visibility = View.VISIBLE
        } else {
            iv2.visibility = View.GONE
        }
        getPureSplit()

    }

    fun setSlePosi(posi: Int) {
        selPos = posi
        // A full refresh is needed so that the row at the old position is also rebound and hides
        // its marker.
        notifyDataSetChanged()
    }

}
