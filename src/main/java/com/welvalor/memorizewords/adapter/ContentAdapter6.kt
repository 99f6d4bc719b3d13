/*
 * Shows word entries with their phonetics and a maskable explanation in a load-more list. Taps on
 * a row's child views are routed by view id: the play and detail buttons go to the caller's
 * callbacks, and the explanation and mask toggle the item's showExplain flag.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.Content5

import java.util.ArrayList

class ContentAdapter6(
    val contents: ArrayList<Content5>?,
    private val detail: (Content5) -> Unit,
    private val sound: (Content5) -> Unit
) : BaseQuickAdapter<Content5, BaseViewHolder>(R.layout.item_qbdc_activity, contents), LoadMoreModule {

    init {
        // The explanation text and the mask share one toggle. Tapping the mask reveals the
        // explanation, and tapping the explanation covers it again, because convert shows the mask
        // only while showExplain is false.
        addChildClickViewIds(R.id.iv_play, R.id.tv_explain, R.id.tv_detail, R.id.stv_mask)
        setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // Playback is left entirely to the sound callback, and the adapter keeps no
                // playing state.
                R.id.iv_play -> sound.invoke(getItem(position))
                R.id.tv_explain -> {
                    val item = getItem(position)
                    item.showExplain = !item.showExplain
                    notifyItemChanged(position)
                }

                R.id.tv_detail -> detail.invoke(getItem(position))
                R.id.stv_mask -> {
                    val item = getItem(position)
                    item.showExplain = !item.showExplain
                    notifyItemChanged(position)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: Content5) {
        // The soundmark is written into the view whose id marks it as US phonetics.
        holder.setText(R.id.tv_word, item.name)
            .setText(R.id.tv_phonetic_us, item.soundmark)
            .setText(R.id.tv_explain, item.explain)
            .setVisible(R.id.stv_mask, !item.showExplain)
    }
}
