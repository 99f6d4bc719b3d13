/*
 * Binds grade records to rows showing textbook, book, unit, word count, update time and two
 * colored score labels. LoadMoreModule lets the list append further pages of records.
 */
package com.welvalor.memorizewords.adapter

import android.graphics.Color
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.EmigratedCountMyGradesBean

/**
 * 我的成绩
 */
class MyAchievementAdapter :
    BaseQuickAdapter<EmigratedCountMyGradesBean.MyGradesBook, BaseViewHolder>(R.layout.item_my_achievement),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: EmigratedCountMyGradesBean.MyGradesBook) {
        holder.setText(R.id.tv_name, item.textbook)
            .setText(R.id.tv_dcs, item.bookName)
            .setText(R.id.tv_unit_name, item.unitName)
            .setText(R.id.tv_words_count, (item.unitWordNumber ?: 0).toString())
            .setText(R.id.tv_date, item.updateTime)

        // Each score label is built as a black caption, a red score and a black unit suffix. A
        // null score also shows as 0, so a record with no beforeScore reads as a zero score rather
        // than a blank.
        val beforeLearnSst: ShapeTextView = holder.getView(R.id.stv_achievement_before_learn)
        beforeLearnSst.text = SpanUtils.with(beforeLearnSst)
            .append("学前成绩 ").setForegroundColor(Color.BLACK)
            .append((item.beforeScore ?: 0).toString()).setForegroundColor(Color.RED)
            .append(" 分").setForegroundColor(Color.BLACK)
            .create()

        // Same layout as the before-learning label, fed from afterScore.
        val afterLearnSst: ShapeTextView = holder.getView(R.id.stv_achievement_after_learn)
        afterLearnSst.text = SpanUtils.with(afterLearnSst)
            .append("学后成绩 ").setForegroundColor(Color.BLACK)
            .append((item.afterScore ?: 0).toString()).setForegroundColor(Color.RED)
            .append(" 分").setForegroundColor(Color.BLACK)
            .create()
    }
}
