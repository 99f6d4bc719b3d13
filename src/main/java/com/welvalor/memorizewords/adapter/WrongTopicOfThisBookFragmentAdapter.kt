/*
 * Lists a book's wrongly answered words with their phonetic, meaning and error count, and opens a
 * learning screen for one word when its learn button is tapped.
 */
package com.welvalor.memorizewords.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.WrongTopicLearningActivity
import com.welvalor.memorizewords.response.WordEmigratedGetBookErrorsBean

/**
 * 当前词书的错题 页面
 */
class WrongTopicOfThisBookFragmentAdapter(private val learnPosition: Int) :
    BaseQuickAdapter<WordEmigratedGetBookErrorsBean.BookErrors, BaseViewHolder>(
        R.layout.item_wrong_topic_of_this_book_fragment
    ) {

    init {
        // Only the learn button is registered, so any child click opens WrongTopicLearningActivity
        // for that row, passing empty strings for a null english, wordId or bookId.
        addChildClickViewIds(R.id.tv_learn)

        setOnItemChildClickListener { adapter, view, position ->
            getItem(position)?.let {
                WrongTopicLearningActivity.startActivity(context, it.english ?: "", it.wordId ?: "", it.bookId ?: "")
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: WordEmigratedGetBookErrorsBean.BookErrors) {
        // The divider is hidden on the last row, and a missing error count shows as 0次.
        holder.setText(R.id.tv_word, item?.english)
            .setText(R.id.tv_phonetic, item?.phoneticUs)
            .setText(R.id.tv_means, item?.chinese)
            .setText(R.id.tv_error_count, "${(item?.errorsNumber ?: 0)}次")
            .setVisible(R.id.view_line, holder.absoluteAdapterPosition != itemCount - 1)

        // learnPosition 1 colors the word green; any other value leaves the layout's own color.
        if (learnPosition == 1) {
            holder.setTextColor(R.id.tv_word, ColorUtils.getColor(R.color.green_0abe89))
        }

    }
}
