/*
 * Lists the units of a custom word book by name with paging support, and hands the item of a
 * tapped delete or edit icon to onDelClick or onEditClick. Only these two icons are registered and
 * no row-level listener is set, so taps elsewhere on a row trigger neither callback.
 */
package com.welvalor.memorizewords.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.CustomBookUnitResponse

class CustomWordsBookUnitNewAdapter(
    private val onDelClick: (CustomBookUnitResponse) -> Unit,
    private val onEditClick: (View, CustomBookUnitResponse) -> Unit,
) : BaseQuickAdapter<CustomBookUnitResponse, BaseViewHolder>(
    R.layout.item_custom_words_book_add_unit_new, null
), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.iv_del, R.id.iv_edit)
        setOnItemChildClickListener { _, view, position ->
            val item = getItem(position)
            when (view.id) {
                R.id.iv_del -> {
                    onDelClick(item)
                }

                R.id.iv_edit -> {
                    // Edit receives the tapped view along with the item, while delete receives the
                    // item alone.
                    onEditClick(view, item)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: CustomBookUnitResponse) {
        holder.setText(R.id.tv_unit_name, item.unitName)
    }
}
