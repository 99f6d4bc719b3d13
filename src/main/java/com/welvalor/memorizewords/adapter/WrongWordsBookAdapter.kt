/*
 * Lists error books with their wrong-word and reviewed-word totals, supports load-more paging, and
 * lets rows be picked through a selection icon that can be shown or hidden. A row tap passes its
 * bean to detail, while a tap on the icon toggles that bean's isSelected flag. The first row never
 * shows the icon, and select-all leaves it unselected.
 */
package com.welvalor.memorizewords.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.ErrorBooksTotalBean

class WrongWordsBookAdapter(private val detail: (bookId: ErrorBooksTotalBean) -> Unit) :
    BaseQuickAdapter<ErrorBooksTotalBean, BaseViewHolder>(R.layout.item_wrong_words_book), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.iv_selected)

        setOnItemChildClickListener { adapter, view, position ->
            val d = getItem(position)
            when (view.id) {
                R.id.iv_selected -> {
                    // Flips the flag stored on the bean and redraws only that row, since convert
                    // reads the icon's selected state from the data.
                    d.isSelected = !d.isSelected
                    adapter.notifyItemChanged(position)
                }
            }
        }
        setOnItemClickListener { adapter, view, position ->
            detail.invoke(getItem(position))
        }
    }

    /**
     * 是否显示选择框
     */
    private var isShowCheckbox = false

    /**
     * 显示选择框
     */
    fun setIsShowCheckbox(isShowSelected: Boolean) {
        // Redraws every row because convert reads isShowCheckbox to set each icon's visibility.
        isShowCheckbox = isShowSelected
        notifyDataSetChanged()
    }

    /**
     * 全选（false非全选，true全选）
     */
    fun setSelectedAll(selected: Boolean) {
        data.forEach {
            it.isSelected = selected
        }
        // Row 0 is cleared after the loop, so select-all never includes the first book.
        data.getOrNull(0)?.also {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ErrorBooksTotalBean) {
        val position = holder.absoluteAdapterPosition
        holder.setText(R.id.tv_name, item.bookName)
            .setText(R.id.tv_wrong_words_count, "错词：${item.totalErrors ?: 0}个")
            .setText(R.id.tv_review_words_count, "已复习单词：${item.reviewCorrect ?: 0}个")
            .getView<View>(R.id.iv_selected).apply {
                // The icon is hidden on row 0 whatever isShowCheckbox says.
                visibility = if (position == 0 || !isShowCheckbox) View.GONE else View.VISIBLE
                isSelected = item.isSelected
            }
    }
}
