/*
 * Binds each daily study record to a list row. Book name, start time and end time go straight into
 * text views. The studied words are joined into one comma-separated string and shown after the
 * word count in a two-color label.
 */
package com.welvalor.memorizewords.adapter

import android.graphics.Color
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.EmigratedCountDailyStudyBean

/**
 * 每日学习记录
 */
class LearnRecordsFragmentEverydayLearnAdapter :
    BaseQuickAdapter<EmigratedCountDailyStudyBean, BaseViewHolder>(R.layout.item_learn_records_fragment_everyday_learn) {

    /**
     * Highlight color for the word count and the word list, while the captions stay black.
     */
    private val blue = Color.parseColor("#004EFF")

    override fun convert(holder: BaseViewHolder, item: EmigratedCountDailyStudyBean) {
        holder.setText(R.id.tv_book_name, item.bookName)
            .setText(R.id.tv_start_time, item.startTime)
            .setText(R.id.tv_end_time, item.endTime)

        var englishListStr = ""
        // Null entries are skipped and every kept word is followed by a comma, so ["cat", null,
        // "dog"] builds "cat,dog,".
        item.englishList?.forEach { englishWord ->
            englishWord ?: return@forEach
            englishListStr += englishWord
            englishListStr += ","
        }
        // This drops only the trailing comma, giving "cat,dog". A null or all-null list leaves the
        // string empty and skips this step, which matters because substring(0, -1) would throw.
        if (englishListStr.isNotEmpty()) {
            englishListStr = englishListStr.substring(0, englishListStr.lastIndex)
        }
        SpanUtils.with(holder.getView(R.id.tv_already_learned))
            .append("学习单词 ")
            .setForegroundColor(Color.BLACK)
            .append(item.chineseNum.toString())
            .setForegroundColor(blue)
            .append(" : ")
            .setForegroundColor(Color.BLACK)
            .append(englishListStr)
            .setForegroundColor(blue)
            .create()
    }
}
