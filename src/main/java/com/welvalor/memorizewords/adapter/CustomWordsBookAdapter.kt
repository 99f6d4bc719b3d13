/*
 * Lists custom word books with paging support, binding each row's name, unit count and word count.
 * It reports three kinds of taps to the constructor callbacks: the default marker, the edit icon
 * and the row itself. Only tv_default and iv_edit are registered as child views, so taps elsewhere
 * in the row go to onItemClick.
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
class CustomWordsBookAdapter(
    private val onDefaultClick: (CustomBookPagingQueryBean.ListBean) -> Unit,
    private val onEditClick: (View, CustomBookPagingQueryBean.ListBean) -> Unit,
    private val onItemClick: (View, CustomBookPagingQueryBean.ListBean) -> Unit,
) : BaseQuickAdapter<CustomBookPagingQueryBean.ListBean, BaseViewHolder>(
    R.layout.item_custom_words_book, null
), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.tv_default, R.id.iv_edit)
        setOnItemChildClickListener { _, view, position ->
            val item = getItem(position)
            when (view.id) {
                R.id.tv_default -> {
                    // Tapping the marker of the book that is already default (bookDefault 1) is
                    // ignored, so onDefaultClick fires only for non-default books.
                    if (item.bookDefault == 1) {
                        // 默认单词本不能点击
                    } else {
                        onDefaultClick(item)
                    }
                }

                R.id.iv_edit -> {
                    onEditClick(view, item)
                }
            }
        }
        setOnItemClickListener { _, view, position ->
            val item = getItem(position)
            onItemClick(view, item)
        }
    }

    override fun convert(holder: BaseViewHolder, item: CustomBookPagingQueryBean.ListBean) {
        // Null unit or word counts show as 0, and tv_default is selected only for the default
        // book.
        holder.setText(R.id.tv_name, item.bookName)
            .setText(R.id.tv_unit_name, "共${item.unitNumber ?: 0}个单元")
            .setText(R.id.tv_words_count, "共${item.unitWordNumber ?: 0}个单词")
            .getView<View>(R.id.tv_default).isSelected = item.bookDefault == 1
    }
}
