/*
 * Binds one practice record per unit. It shows the spelling, dictation and level status as text
 * and colours each status by whether it matches a fixed completed value. Start and end times are
 * shown with labels.
 */
package com.welvalor.memorizewords.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.EmigratedCountPracticeBean

class StudyLogAdapter2 :
    BaseQuickAdapter<EmigratedCountPracticeBean, BaseViewHolder>(R.layout.item_study_log2) {
    /**
     * Index 0 is used for a matching status and index 1 for everything else.
     */
    private val colors = arrayOf(-15815424, -65536)
   override fun convert(holder: BaseViewHolder, item: EmigratedCountPracticeBean) {
        holder.setText(R.id.tv_unit_name, item.unitName)
            .setText(R.id.tv_spell_state, item.spell)
            .setTextColor(R.id.tv_spell_state, if (item.spell == "已做") colors[0] else colors[1])
            .setText(R.id.tv_listen_state, item.dictate)
            .setTextColor(R.id.tv_listen_state, if (item.dictate == "已做") colors[0] else colors[1])
            .setText(R.id.tv_breakthrough_level, item.level)
            .setText(R.id.tv_breakthrough_result, item.levelResult)
            .setTextColor(
                R.id.tv_breakthrough_result,
                if (item.levelResult == "已通关") colors[0] else colors[1]
            )
            .setText(R.id.tv_start_time, "开始时间：${item.startTime ?: ""}")
            .setText(R.id.tv_end_time, "结束时间：${item.endTime ?: ""}")
    }
}
