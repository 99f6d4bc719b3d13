/*
 * Lists the units of a custom word book with each unit's name and word count, and forwards
 * edit-icon taps and row taps to the constructor callbacks.
 */
package com.welvalor.memorizewords.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.CustomBookQueryUnitListBean

/**
 * 自定义单词本基本单元列表adapter
 */
class CustomWordsBookUnitListAdapter(
    private val onEditClick: (position: Int, view: View, item: CustomBookQueryUnitListBean) -> Unit,
    private val onItemClick: (view: View, item: CustomBookQueryUnitListBean) -> Unit,
) : BaseQuickAdapter<CustomBookQueryUnitListBean, BaseViewHolder>(
    R.layout.item_custom_words_book_unit_list, null
) {

    init {
        // Registering iv_edit as a child view sends its taps to the child listener rather than the
        // row listener.
        addChildClickViewIds(R.id.iv_edit)
        setOnItemChildClickListener { _, view, position ->
            val item = getItem(position)
            when (view.id) {
                // The edit callback also receives the adapter position, which the row-tap callback
                // does not.
                R.id.iv_edit -> {
                    onEditClick(position, view, item)
                }
            }
        }
        setOnItemClickListener { _, view, position ->
            val item = getItem(position)
            onItemClick(view, item)
        }
    }

    override fun convert(holder: BaseViewHolder, item: CustomBookQueryUnitListBean) {
        holder.setText(R.id.tv_name, item.unitName)
            .setText(R.id.tv_words_count, "共${item.unitWordNumber ?: 0}个单词")
    }

}
