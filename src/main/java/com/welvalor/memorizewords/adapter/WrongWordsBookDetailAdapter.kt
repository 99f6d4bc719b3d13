/*
 * Binds each BookErrors record to a row showing its word, phonetic, meaning, error count and time.
 * A tap on the row's start-learn button opens one of two activities, chosen by the record's
 * errorType. Each row holds a SwipeTest whose swipe start and close are forwarded to the single
 * listener in onSwipeEvent, which is set through setOnEvent or by assigning it directly.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.DetailJDActivity3
import com.welvalor.memorizewords.activity.WrongTopicLearningActivity
import com.welvalor.memorizewords.response.WordEmigratedGetBookErrorsBean
import com.welvalor.memorizewords.view.SwipeTest

class WrongWordsBookDetailAdapter(
    private val learnPosition: Int
) :
    BaseQuickAdapter<WordEmigratedGetBookErrorsBean.BookErrors, BaseViewHolder>(R.layout.item_wrong_words_book_detail1),
    LoadMoreModule {

    /**
     * All rows share this one listener, and swipe callbacks are dropped while it is null.
     */
    var onSwipeEvent: OnSwipeEvent? = null

    interface OnSwipeEvent {
        fun onStart()

        fun onClose()
    }

    init {
        addChildClickViewIds(R.id.stv_start_learn)
        setOnItemChildClickListener { adapter, view, position ->
            getItem(position)?.let {
                // An errorType of 1 opens DetailJDActivity3 with the word id. Any other value,
                // null included, opens WrongTopicLearningActivity, with missing strings passed as
                // empty strings.
                if (it.errorType != 1) {
                    WrongTopicLearningActivity.startActivity(
                        context,
                        it.english ?: "",
                        it.wordId ?: "",
                        it.bookId ?: ""
                    )
                } else {
                    DetailJDActivity3.start(context, it.wordId)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: WordEmigratedGetBookErrorsBean.BookErrors) {
        holder.setText(R.id.stv_word, item?.english)
            .setText(R.id.tv_phonetic, "/${item?.phoneticUs}/")
            .setText(R.id.tv_means, item?.chinese)
            .setText(R.id.tv_error_count, "累计答错次数：${item?.errorsNumber ?: 0}次")
            .setText(R.id.tv_date, item?.updateTime)

        // Swiping is switched off on every bind, before the swipe listener is attached.
        holder.getView<SwipeTest>(R.id.sml)
            .setSwipeEnable(false)
        holder.getView<SwipeTest>(R.id.sml)
            .setOnSwipe(object : SwipeTest.OnSwipe {
                override fun onSwipeStart() {
                    onSwipeEvent?.onStart()
                }

                override fun onSwipeClose() {
                    onSwipeEvent?.onClose()
                }
            })
    }

    fun setOnEvent(onEvent: OnSwipeEvent) {
        onSwipeEvent = onEvent
    }
}
