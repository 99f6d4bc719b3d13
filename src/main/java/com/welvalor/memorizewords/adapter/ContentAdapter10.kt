package com.welvalor.memorizewords.adapter

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.SCJDCResponse

class ContentAdapter10(private val onItemClickListener: (SCJDCResponse.ListBean) -> Unit) :
    BaseQuickAdapter<SCJDCResponse.ListBean, BaseViewHolder>(R.layout.item_scjdcfz_activity) {
    init {
        // Tapping the mask sets isShowExplain to true, and convert then hides the mask. Tapping
        // the revealed explanation sets it back to false, which covers it again.
        addChildClickViewIds(R.id.tv_explain, R.id.stv_mask)
        setOnItemChildClickListener { _, view, position ->
            val item = getItem(position)
            when (view.id) {
                R.id.tv_explain -> {
                    item.isShowExplain = false
                    notifyItemChanged(position)
                }

                R.id.stv_mask -> {
                    item.isShowExplain = true
                    notifyItemChanged(position)
                }
            }
        }
        // The selection is flipped and redrawn before the callback runs, so the callback receives
        // the item with its new isSelected value.
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            item.isSelected = !item.isSelected
            notifyItemChanged(position)
            onItemClickListener(item)
        }
    }

    override fun convert(holder: BaseViewHolder, item: SCJDCResponse.ListBean) {
        holder.setText(R.id.tv_word, item.vocabularys?.wordsCode)
            .setText(R.id.tv_explain, item.vocabularys?.wordsName)
            .setVisible(R.id.stv_mask, !item.isShowExplain)
            .getView<AppCompatImageView>(R.id.iv_select)
            .isSelected = item.isSelected
        holder.getView<AppCompatImageView>(R.id.iv_select).isSelected = item.isSelected
    }
}
