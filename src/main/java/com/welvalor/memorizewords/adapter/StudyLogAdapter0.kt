/*
 * Binds one daily study record per row: the book name, the count from chineseNum, and labelled
 * start and end times.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.EmigratedCountDailyStudyBean

class StudyLogAdapter0 :
    BaseQuickAdapter<EmigratedCountDailyStudyBean, BaseViewHolder>(R.layout.item_study_log0) {
   override fun convert(holder: BaseViewHolder, item: EmigratedCountDailyStudyBean) {
        // A null count shows 0 and a null time leaves only the label, so no row shows the text
        // null.
        holder.setText(R.id.tv_book_name, item.bookName)
            .setText(R.id.tv_learn_count, "${item.chineseNum ?: 0}")
            .setText(R.id.tv_start_time, "开始时间：${item.startTime ?: ""}")
            .setText(R.id.tv_end_time, "结束时间：${item.endTime ?: ""}")
    }
}
