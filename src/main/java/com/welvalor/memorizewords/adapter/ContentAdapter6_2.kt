/*
 * Binds CustomBookQueryUnitWordsBean words like ContentAdapter6_1 and adds an edit mode with
 * per-row selection. The adapter-wide isShowCheckbox flag decides whether each row's selection
 * view appears, while each item's isSelected and isShowExplain flags drive its selection state and
 * mask. Row clicks toggle one item's flag and rebind that row. The three public setters change all
 * rows at once and rebind the whole list. No data is passed to the base constructor, so items must
 * be supplied later through the base adapter.
 */
package com.welvalor.memorizewords.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.CustomBookQueryUnitWordsBean

class ContentAdapter6_2(
    private val detail: (content: CustomBookQueryUnitWordsBean) -> Unit,
    private val sound: (content: CustomBookQueryUnitWordsBean) -> Unit,
) : BaseQuickAdapter<CustomBookQueryUnitWordsBean, BaseViewHolder>(
    R.layout.item_qbdc_activity3
),
    LoadMoreModule {
    init {
        addChildClickViewIds(
            R.id.iv_selected, R.id.iv_play, R.id.tv_explain, R.id.stv_mask
        )
        setOnItemChildClickListener { _, view, position ->
            val item = getItem(position)
            when (view.id) {
                R.id.iv_selected -> {
                    item.isSelected = !item.isSelected
                    notifyItemChanged(position)
                }

                R.id.iv_play -> {
                    sound(getItem(position))
                }

                R.id.tv_explain -> {
                    item.isShowExplain = !item.isShowExplain
                    notifyItemChanged(position)
                }

                R.id.stv_mask -> {
                    item.isShowExplain = !item.isShowExplain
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
        item: CustomBookQueryUnitWordsBean
    ) {
        holder.setText(R.id.tv_word, item.english)
            .setText(R.id.tv_phonetic_us, item.phoneticUs.let {
                // isNullOrEmpty also covers a null phoneticUs, and a value "abc" is shown as
                // "/abc/".
                if (it.isNullOrEmpty()) {
                    ""
                } else {
                    "/${item.phoneticUs}/"
                }
            })
            .setText(R.id.tv_explain, item.chinese)
            .setVisible(R.id.stv_mask, !item.isShowExplain).getView<View>(R.id.iv_selected).let {
                // GONE removes the selection view from the layout outside edit mode, but its
                // selected state is still set from the item, so it is already correct when edit
                // mode shows it again.
                it.visibility = if (!isShowCheckbox) View.GONE else View.VISIBLE
                it.isSelected = item.isSelected
            }
    }

    /**
     * Read for every row in convert and changed only through setIsShowCheckbox, which rebinds
     * every row so the new value appears at once.
     */
    private var isShowCheckbox: Boolean = false

    /**
     * 设置是否显示编辑状态
     */
    fun setIsShowCheckbox(isShowSelected: Boolean) {
        isShowCheckbox = isShowSelected
        notifyDataSetChanged()
    }

    /**
     * 单词是否显示释义
     */
    fun setIsShowMeans(isShowMeans: Boolean) {
        // Overwrites every item's flag, so any explanations toggled row by row are reset to the
        // same state.
        data.forEach {
            it.isShowExplain = isShowMeans
        }
        notifyDataSetChanged()
    }

    /**
     * 设置全选状态
     */
    fun setSelectedAll(selected: Boolean) {
        // Sets every item, including rows not on screen, and notifyDataSetChanged refreshes them
        // all.
        data.forEach {
            it.isSelected = selected
        }
        notifyDataSetChanged()
    }
}
