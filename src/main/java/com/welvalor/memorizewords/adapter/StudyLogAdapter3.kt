/*
 * Binds one test record per row: a name, the counts of correct and wrong answers, and the level
 * type in the score field.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.ExamineAllListBean

class StudyLogAdapter3 :
    BaseQuickAdapter<ExamineAllListBean, BaseViewHolder>(R.layout.item_study_log3) {
   override fun convert(holder: BaseViewHolder, item: ExamineAllListBean) {
        // bookName fills tv_unit_name and levelType fills tv_score. Null counts show as 0.
        holder.setText(R.id.tv_unit_name, item.bookName)
            .setText(R.id.tv_right_num, "${item.correctNum ?: 0}")
            .setText(R.id.tv_err_num, "${item.errorsNum ?: 0}")
            .setText(R.id.tv_score, item.levelType)
    }
}
