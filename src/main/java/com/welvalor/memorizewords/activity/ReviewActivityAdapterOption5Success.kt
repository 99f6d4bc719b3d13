/*
 * Success callback that ignores its result argument.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter2

class ReviewActivityAdapterOption5Success(
    private val adapter: UnitWordsListActivityAdapter2,
    private val position: Int,
    private val activity: ReviewActivity,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Sets the captured position's item to learn type 2, skipped on a null item; the row
        // redraw and getData() still run.
        adapter.getItem(position)?.wordLearnType = 2
        adapter.notifyItemChanged(position)
        activity.getData()
    }
}
