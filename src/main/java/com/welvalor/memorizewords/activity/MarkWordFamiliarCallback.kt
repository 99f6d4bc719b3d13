/*
 * On success, sets the row's wordLearnType to 1 and redraws that row, then asks the activity to
 * reload its content with true.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.adapter.WordsListForPureNewActivityAdapter3

internal class MarkWordFamiliarCallback(
        private val adapter: WordsListForPureNewActivityAdapter3, private val position: Int,
        private val activity: WordsListForPureNewStudyActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        adapter.getItem(position)?.wordLearnType = 1
        adapter.notifyItemChanged(position)
        activity.getContent(true)
    }
}
