/*
 * After status "2" is accepted, writes 2 to wordLearnType to match the value sent, redraws the row
 * at position and calls activity.getContent(true).
 */
package com.welvalor.memorizewords.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

class MarkNoSuccessCallback(private val item: WordLexiconGetBookUnitWordBean.WordInfo, private val adapter: BaseQuickAdapter<*, *>, private val position: Int, private val activity: UnitWordsListForBookRecordActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        item.wordLearnType = 2
        adapter.notifyItemChanged(position)
        activity.getContent(true)
    }
}
