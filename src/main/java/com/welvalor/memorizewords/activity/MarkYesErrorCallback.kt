/*
 * If the status "1" request fails, resets wordLearnType to 0 instead of leaving it at 1. It then
 * redraws the row at position and calls activity.getContent(true).
 */
package com.welvalor.memorizewords.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.evrorel.retrofit.bean.Error

class MarkYesErrorCallback(private val item: WordLexiconGetBookUnitWordBean.WordInfo, private val adapter: BaseQuickAdapter<*, *>, private val position: Int, private val activity: UnitWordsListForBookRecordActivity) : (Error) -> Unit {
    override fun invoke(p1: Error) {
        item.wordLearnType = 0
        adapter.notifyItemChanged(position)
        activity.getContent(true)
    }
}
