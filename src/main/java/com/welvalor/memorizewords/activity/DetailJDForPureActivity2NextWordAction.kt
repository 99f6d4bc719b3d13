/*
 * Moves the activity to the next word: inside the loaded list it advances and loads that word's
 * vocabulary, and at the end it fetches more or finishes.
 */
package com.welvalor.memorizewords.activity

import kotlin.math.max

class DetailJDForPureActivity2NextWordAction(
    private val activity: DetailJDForPureActivity2
) : () -> Unit {
    override fun invoke() {
        // With an empty list lastIndex is -1, so max makes index 0 count as the end.
        if (activity.model.selectedIndex == max(0, activity.model.contents.lastIndex)) {
            if (activity.model.hasMoreWords) {
                activity.model.selectedIndex++
                activity.getData(false)
            } else {
                // Completion gets the day id and the number of loaded words.
                CompleteActivity2.start(activity.mActivity, activity.model.learnDayId, false, activity.model.contents.size)
                activity.finish()
            }
        } else {
            activity.model.selectedIndex++
            val bean = activity.model.getSelectedContent()
            if (bean != null) {
                // Stops the previous word's sound job before loading the next word.
                activity.model.soundJob?.cancel()
                activity.model.getWordBookVocabulary(bean.vocabularyId ?: "", true)
            }
        }
    }
}
