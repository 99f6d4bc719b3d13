/*
 * On an error from a learn-type update, this resets the item at position to wordLearnType 0,
 * refreshes that row and asks the owner for content with getContent(true).
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter9
import com.evrorel.retrofit.bean.Error

class ResetWordLearnTypeOnErrorCallbackThree(
    private val adapter: UnitWordsListActivityAdapter9,
    private val position: Int,
    private val owner: NewStudyDetailActivity,
) : (Error) -> Unit {

    override fun invoke(error: Error) {
        val item = adapter.getItem(position)
        if (item != null) {
            item.wordLearnType = 0
        }
        // Runs even if getItem returned null, like the content request after it.
        adapter.notifyItemChanged(position)
        owner.getContent(true)
    }
}
