/*
 * Shows custom word books as covers with paging support and passes each tapped row's item to
 * onItemClick. The cover and the extra markers are chosen by whether the book is the default one.
 */
package com.welvalor.memorizewords.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.CustomBookPagingQueryBean

/**
 * 自定义单词本列表adapter
 */
class CustomWordsBookNewAdapter(
    private val onDefaultClick: (CustomBookPagingQueryBean.ListBean) -> Unit,
    private val onEditClick: (View, CustomBookPagingQueryBean.ListBean) -> Unit,
    private val onItemClick: (CustomBookPagingQueryBean.ListBean) -> Unit,
) : BaseQuickAdapter<CustomBookPagingQueryBean.ListBean, BaseViewHolder>(
    R.layout.item_custom_words_book_new, null
), LoadMoreModule {

    init {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            onItemClick(item)
        }
    }

    override fun convert(holder: BaseViewHolder, item: CustomBookPagingQueryBean.ListBean) {
        // bookDefault 1 marks the default book, which gets bg_book_new_for_custom as its cover;
        // every other book gets bg_book_new_for_custom_default.
        val isDefaultBook = item.bookDefault == 1
        holder.setText(R.id.tv_book_name, item.bookName)
            .setImageResource(
                R.id.iv_cover, if (isDefaultBook) {
                    R.drawable.bg_book_new_for_custom
                } else {
                    R.drawable.bg_book_new_for_custom_default
                }
            )
            .setVisible(R.id.iv_lab,isDefaultBook)
            .setVisible(R.id.tv_more,isDefaultBook)
    }
}
