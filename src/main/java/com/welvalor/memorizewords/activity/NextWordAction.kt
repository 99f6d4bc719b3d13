/*
 * Moves the detail screen to the next word. At the last loaded word, it either asks for more data
 * or opens the completion screen and closes the activity.
 */
package com.welvalor.memorizewords.activity

internal class NextWordAction(
    private val activity: DetailJDActivity2
) : () -> Unit {
    override fun invoke() {
        // maxOf keeps max at 0 for empty contents; with 5 items max is 4.
        val max = maxOf(0, activity.model.contents.size - 1)
        if (activity.model.selectedIndex == max) {
            // The index is moved past the end before getData runs, so the next word is shown after
            // more data arrives.
            if (activity.model.hasMoreWords) {
                activity.model.selectedIndex++
                activity.getData(false)
            } else {
                CompleteActivity2.start(
                    activity.mActivity, activity.model.learnDayId, false,
                    activity.model.contents.size, activity.idList ?: arrayListOf()
                )
                // Finishes right after starting the completion screen, so back navigation doesn't
                // return to this word.
                activity.finish()
            }
            return
        }

        activity.model.selectedIndex++
        activity.model.getSelectedContent()?.let {
            // Stops any running sound job before loading the new word's vocabulary.
            activity.model.soundJob?.cancel()
            activity.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
        }
    }
}
