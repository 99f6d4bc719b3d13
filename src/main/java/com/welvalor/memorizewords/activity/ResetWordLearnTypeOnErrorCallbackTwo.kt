/*
 * Handles a failed learn-type update by putting the item at position back to wordLearnType 0,
 * notifying that row and calling owner.getContent(true).
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter9
import com.evrorel.retrofit.bean.Error

class ResetWordLearnTypeOnErrorCallbackTwo(
    private val adapter: UnitWordsListActivityAdapter9,
    private val position: Int,
    private val owner: NewStudyDetailActivity,
) : (Error) -> Unit {

    override fun invoke(error: Error) {
        val item = adapter.getItem(position)
        if (item != null) {
            item.wordLearnType = 0
        }
        // Executes whether or not an item was found at position.
        adapter.notifyItemChanged(position)
        owner.getContent(true)
    }
}
