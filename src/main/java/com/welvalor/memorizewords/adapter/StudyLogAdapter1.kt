/*
 * Binds one study-plan log per row, showing the book, the numbers of words learned and reviewed,
 * and labelled start and end times.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.LearnLogPlanBean

class StudyLogAdapter1 :
    BaseQuickAdapter<LearnLogPlanBean, BaseViewHolder>(R.layout.item_study_log1) {
   override fun convert(holder: BaseViewHolder, item: LearnLogPlanBean) {
        // Missing counts show as 0, and missing times leave an empty value after the label.
        holder.setText(R.id.tv_book_name, item.bookName)
            .setText(R.id.tv_learn_count, "${item.learnWord ?: 0}")
            .setText(R.id.tv_review_count, "${item.reviewWord ?: 0}")
            .setText(R.id.tv_start_time, "开始时间：${item.startTime ?: ""}")
            .setText(R.id.tv_end_time, "结束时间：${item.endTime ?: ""}")
    }
}
