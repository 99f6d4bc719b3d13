/*
 * When the request fails, resets the row's wordLearnType to 0, redraws the row and reloads the
 * activity content; the passed Error is ignored.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.adapter.WordsListForPureNewActivityAdapter3
import com.evrorel.retrofit.bean.Error

internal class MarkWordLearnedFailCallback(
        private val adapter: WordsListForPureNewActivityAdapter3, private val position: Int,
        private val activity: WordsListForPureNewStudyActivity) : (Error) -> Unit {
    override fun invoke(it: Error) {
        adapter.getItem(position)?.wordLearnType = 0
        adapter.notifyItemChanged(position)
        activity.getContent(true)
    }
}
