/*
 * After status "1" is accepted, wordLearnType becomes 1 to match, notifyItemChanged redraws just
 * that row, and activity.getContent(true) follows.
 */
package com.welvalor.memorizewords.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

class MarkYesSuccessCallback(private val item: WordLexiconGetBookUnitWordBean.WordInfo, private val adapter: BaseQuickAdapter<*, *>, private val position: Int, private val activity: UnitWordsListForBookRecordActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        item.wordLearnType = 1
        adapter.notifyItemChanged(position)
        activity.getContent(true)
    }
}
