/*
 * Error handler for a learn-type update that sets the adapter item at position back to
 * wordLearnType 0, redraws that row and calls owner.getContent(true).
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter9
import com.evrorel.retrofit.bean.Error

class ResetWordLearnTypeOnErrorCallback(
    private val adapter: UnitWordsListActivityAdapter9,
    private val position: Int,
    private val owner: NewStudyDetailActivity,
) : (Error) -> Unit {

    override fun invoke(error: Error) {
        val item = adapter.getItem(position)
        if (item != null) {
            item.wordLearnType = 0
        }
        // The row is redrawn and content requested even when no item exists at position.
        adapter.notifyItemChanged(position)
        owner.getContent(true)
    }
}
