/*
 * Error callback: resets the item at the captured position to learn type 0, redraws that row, then
 * calls the activity's getData().
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter2
import com.evrorel.retrofit.bean.Error

class ReviewActivityAdapterOption6Failure(
    private val adapter: UnitWordsListActivityAdapter2,
    private val position: Int,
    private val activity: ReviewActivity,
) : (Error) -> Unit {
    override fun invoke(p1: Error) {
        // A null from getItem skips the assignment, but the redraw and getData() still run.
        adapter.getItem(position)?.wordLearnType = 0
        adapter.notifyItemChanged(position)
        activity.getData()
    }
}
