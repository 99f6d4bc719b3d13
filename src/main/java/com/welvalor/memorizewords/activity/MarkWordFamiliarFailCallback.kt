/*
 * On failure, puts the row's wordLearnType back to 0 and redraws the row, then reloads the
 * activity content with true; the Error itself is not read.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.adapter.WordsListForPureNewActivityAdapter3
import com.evrorel.retrofit.bean.Error

internal class MarkWordFamiliarFailCallback(
        private val adapter: WordsListForPureNewActivityAdapter3, private val position: Int,
        private val activity: WordsListForPureNewStudyActivity) : (Error) -> Unit {
    override fun invoke(it: Error) {
        adapter.getItem(position)?.wordLearnType = 0
        adapter.notifyItemChanged(position)
        activity.getContent(true)
    }
}
