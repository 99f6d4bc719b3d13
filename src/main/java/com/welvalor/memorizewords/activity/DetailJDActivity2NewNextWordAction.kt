/*
 * Moves to the next word. Inside the loaded list, it advances the index and reloads that word. At
 * the last entry, it either fetches more data or opens CompleteActivity2 and closes the detail
 * screen.
 */
package com.welvalor.memorizewords.activity

import kotlin.math.max

/**
 * 点击查看下一个单词
 */
class DetailJDActivity2NewNextWordAction(
    private val detail: DetailJDActivity2New
) : () -> Unit {
    override fun invoke() {
        // max keeps an empty list (lastIndex -1) mapped to 0, so index 0 counts as the end.
        if (detail.model.selectedIndex == max(0, detail.model.contents.lastIndex)) {
            if (detail.model.hasMoreWords) {
                detail.model.selectedIndex++
                detail.getData(false)
            } else {
                CompleteActivity2.start(
                    detail.mActivity,
                    detail.model.learnDayId,
                    false,
                    detail.model.contents.size
                )
                detail.finish()
            }
        } else {
            detail.model.selectedIndex++
            detail.model.getSelectedContent()?.apply {
                // Cancelling the running sound job stops the previous word's audio before the new
                // word loads.
                detail.model.soundJob?.cancel()
                detail.model.getWordBookVocabulary(vocabularyId ?: "", true)
            }
        }
    }
}
