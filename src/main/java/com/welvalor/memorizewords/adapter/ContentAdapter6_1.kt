/*
 * Binds Content5 words into rows of the item layout, each showing the word, a bracketed phonetic,
 * an explanation, and a mask over that explanation. Tapping the explanation or the mask flips the
 * item's showExplain flag and rebinds only that row, and convert then shows the mask only while
 * the flag is false. The play button and a whole-row tap pass the item to the sound and detail
 * callbacks. Paging support comes from LoadMoreModule.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.Content5

class ContentAdapter6_1(
    val contents: ArrayList<Content5>?,
    private val detail: (content: Content5) -> Unit,
    private val sound: (content: Content5) -> Unit,
) : BaseQuickAdapter<Content5, BaseViewHolder>(
    R.layout.item_qbdc_activity2, contents
),
    LoadMoreModule {

    init {
        // Child clicks reach the listener only for ids registered here, so a new clickable view
        // needs an id here and a branch in the when below.
        addChildClickViewIds(R.id.iv_play, R.id.tv_explain, R.id.stv_mask)
        setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_play -> {
                    sound(getItem(position))
                }

                R.id.tv_explain -> {
                    // This branch and the stv_mask branch toggle the same flag: with showExplain
                    // false the mask is visible, a tap sets it true, and the rebind hides the
                    // mask.
                    getItem(position).showExplain = !getItem(position).showExplain
                    notifyItemChanged(position)
                }

                R.id.stv_mask -> {
                    getItem(position).showExplain = !getItem(position).showExplain
                    notifyItemChanged(position)
                }
            }
        }

        setOnItemClickListener { _, _, position ->
            detail(getItem(position))
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: Content5
    ) {
        holder.setText(R.id.tv_word, item.name)
            .setText(
                R.id.tv_phonetic_us, item.soundmark.let {
                    // An empty soundmark gives an empty string rather than "[]", while "abc"
                    // becomes "[abc]".
                    if (it.isEmpty()) {
                        ""
                    }else{
                        "[$it]"
                    }
                }
            )
            .setVisible(R.id.iv_qjff, item.bankType == 2)
            .setText(R.id.tv_explain, item.explain)
            .setVisible(R.id.stv_mask, !item.showExplain)
    }
}
