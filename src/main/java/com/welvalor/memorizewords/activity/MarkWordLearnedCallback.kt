/*
 * On success, sets the row's wordLearnType to 2 and redraws the row at the captured position, then
 * has the activity reload its content with true.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.adapter.WordsListForPureNewActivityAdapter3

internal class MarkWordLearnedCallback(
        private val adapter: WordsListForPureNewActivityAdapter3, private val position: Int,
        private val activity: WordsListForPureNewStudyActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        adapter.getItem(position)?.wordLearnType = 2
        adapter.notifyItemChanged(position)
        activity.getContent(true)
    }
}
