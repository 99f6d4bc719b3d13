/*
 * Success handler for a learn-type update: it ignores the response, sets the item at position to
 * wordLearnType 1, redraws that row and calls owner.getContent(true).
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter9

class WordLearnType1Callback(
    private val adapter: UnitWordsListActivityAdapter9,
    private val position: Int,
    private val owner: NewStudyDetailActivity,
) : (Any?) -> Unit {

    override fun invoke(updateWordLearnTypeBean: Any?) {
        val item = adapter.getItem(position)
        if (item != null) {
            item.wordLearnType = 1
        }
        adapter.notifyItemChanged(position)
        owner.getContent(true)
    }
}
