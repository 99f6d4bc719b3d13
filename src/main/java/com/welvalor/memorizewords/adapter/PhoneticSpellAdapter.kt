/*
 * Lists phonetic symbols, each with a star rating. Tapping a row or its stv_start view plays a
 * click sound and opens the spelling detail for that symbol's ipaId.
 */
package com.welvalor.memorizewords.adapter

import android.view.View
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseRatingBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.PhoneticSpellDetailActivity
import com.welvalor.memorizewords.response.ReciteGrammarGetPhoneticListBean

/**
 * @desc Spell拼写适配器
 */
class PhoneticSpellAdapter : BaseQuickAdapter<ReciteGrammarGetPhoneticListBean, BaseViewHolder>(
    R.layout.item_phonetic_spell,
    null
) {
    //音标(星星)单词列表
    init {
        // Both the child view and the whole row route to itemClick, so either tap behaves the same
        // way.
        addChildClickViewIds(R.id.stv_start)
        setOnItemChildClickListener { _, view, position ->
            itemClick(view, position)
        }
        setOnItemClickListener { _, view, position ->
            itemClick(view, position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ReciteGrammarGetPhoneticListBean) {
        // A null starRating shows as 0 stars.
        holder.setText(R.id.tv_content, item.ipa)
            .getView<BaseRatingBar>(R.id.rating_bar).rating = item.starRating?.toFloat() ?: 0f
    }

    /**
     * position comes from the click listeners, so getItem looks up the bean bound to the tapped
     * row.
     */
    private fun itemClick(view: View, position: Int) {
        MediaPlayerUtils.getInstance().playRaw(R.raw.voice_click, null)
        PhoneticSpellDetailActivity.start(context, getItem(position).ipaId)
    }
}
