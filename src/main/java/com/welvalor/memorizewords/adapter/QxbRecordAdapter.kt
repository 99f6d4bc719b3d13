/*
 * Lists custom word books with load-more paging, showing each book's name, unit count and word
 * count and marking the default book. Taps on the default label, the edit icon and the row itself
 * go to three separate constructor callbacks, each receiving the book. The edit and row callbacks
 * also receive the tapped view.
 */
package com.welvalor.memorizewords.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.CustomBookPagingQueryBean.ListBean

class QxbRecordAdapter(
    private val onDefaultClick: (ListBean) -> Unit,
    private val onEditClick: (View,ListBean) -> Unit,
    private val onItemClick: (View,ListBean) -> Unit
) : BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_qxb_record), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.tv_default, R.id.iv_edit)
        setOnItemChildClickListener { _, view, position ->
            val data = getItem(position)
            when (view.id) {
                R.id.tv_default -> {
                    // Null counts as not default. Only a book whose bookDefault isn't 1 is offered
                    // to become the default, so tapping the current default does nothing.
                    if (data.bookDefault == null || data.bookDefault != 1) {
                        onDefaultClick.invoke(data)
                    }
                }

                R.id.iv_edit -> {
                    onEditClick.invoke(view,data)
                }
            }
        }
        setOnItemClickListener{ _, view, position ->  onItemClick.invoke(view,getItem(position))}
    }

    override fun convert(holder: BaseViewHolder, item: ListBean) {
        holder.setText(R.id.tv_name, item.bookName)
            .setText(R.id.tv_unit_name, "共${item.unitNumber ?: 0}个单元")
            .setText(R.id.tv_words_count, "共${item.unitWordNumber ?: 0}个单词")
            .getView<View>(R.id.tv_default)
            .isSelected = (item.bookDefault != null && item.bookDefault == 1)
    }
}
