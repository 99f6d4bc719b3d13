/*
 * Failure handler that returns the row's wordLearnType to 0, redraws that row and calls
 * getContent(true) on the activity; a missing item skips only the reset.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.adapter.WordsListForPureNewActivityAdapter3
import com.evrorel.retrofit.bean.Error

internal class MarkWordUnlearnedFailCallback(
        private val adapter: WordsListForPureNewActivityAdapter3, private val position: Int,
        private val activity: WordsListForPureNewStudyActivity) : (Error) -> Unit {
    override fun invoke(it: Error) {
        adapter.getItem(position)?.wordLearnType = 0
        adapter.notifyItemChanged(position)
        activity.getContent(true)
    }
}
