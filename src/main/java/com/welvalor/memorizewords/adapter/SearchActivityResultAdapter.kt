/*
 * Shows search results in two row types: type 1 is a single word line and type 2 is a word with a
 * collapsible explanation. A click on view_unfold in a type 2 row flips its maxLines and rebinds
 * only that row. Type 1 rows check the type of the previous item so they can add top spacing after
 * a type 2 row.
 */
package com.welvalor.memorizewords.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.VocabularyGetHomeWordListBean

class SearchActivityResultAdapter : BaseMultiItemQuickAdapter<VocabularyGetHomeWordListBean, BaseViewHolder>() {

    init {
        addItemType(1, R.layout.item_search_activity1)
        addItemType(2, R.layout.item_search_activity2)
        addChildClickViewIds(R.id.view_unfold)
        setOnItemChildClickListener { _, _, position ->
            val data = getItem(position)
            if (data.itemType == 2) {
                // Toggle between the collapsed and expanded line count
                data.maxLines = 999 - data.maxLines
                notifyItemChanged(position)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: VocabularyGetHomeWordListBean) {
        when (holder.itemViewType) {
            1 -> {
                val position = holder.absoluteAdapterPosition
                holder
                    .setText(R.id.tv_word, item.wordsCode)
                    .setText(R.id.tv_explain, item.wordsName)
                val itemView = holder.itemView as ConstraintLayout
                // A type 1 row that directly follows a type 2 row gets 25dp of extra top padding
                // and height.
                if (position > 0 && getItem(position - 1).itemType == 2) {
                    itemView.setMinHeight(dp44 + dp25)
                    itemView.setPadding(dp10, dp25, dp10, 0)
                    itemView.requestLayout()
                } else {
                    itemView.setMinHeight(dp44)
                    itemView.setPadding(dp10, 0, dp10, 0)
                }
            }
            else -> {
                // A value of 0 means the row has never been bound, so it starts collapsed at two
                // lines.
                if (item.maxLines == 0) {
                    item.maxLines = 2
                }
                val tvUnfold = holder
                    .setText(R.id.tv_word, item.wordsCode)
                    .getView<AppCompatTextView>(R.id.tv_unfold)
                // More than 10 lines counts as expanded, which switches the label to "收起全部"
                // (collapse all).
                tvUnfold.isSelected = item.maxLines > 10
                tvUnfold.text = if (tvUnfold.isSelected) "收起全部" else "展开全部"
                holder.getView<AppCompatTextView>(R.id.tv_explain)
                    .setText((item.wordsName ?: "") + if (item.translation.isNullOrEmpty()) "" else "\n${item.translation}")
                holder.getView<AppCompatTextView>(R.id.tv_explain).maxLines = item.maxLines
            }
        }
    }

    /**
     * Pixel sizes computed from dp once per adapter.
     */
    private val dp10 = SizeUtils.dp2px(10f)
    private val dp25 = SizeUtils.dp2px(25f)
    private val dp44 = SizeUtils.dp2px(44f)


}
