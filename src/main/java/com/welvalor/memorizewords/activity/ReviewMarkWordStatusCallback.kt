/*
 * On error, resets the word at the given position to learn type 0, redraws that row and reloads
 * the activity's data through getData.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter2
import com.evrorel.retrofit.bean.Error

internal class ReviewMarkWordStatusCallback(
    private val adapter: UnitWordsListActivityAdapter2,
    private val position: Int,
    private val activity: ReviewActivity
) : (Error) -> Unit {
    override fun invoke(error: Error) {
        adapter.getItem(position)?.wordLearnType = 0
        adapter.notifyItemChanged(position)
        activity.getData()
    }
}
