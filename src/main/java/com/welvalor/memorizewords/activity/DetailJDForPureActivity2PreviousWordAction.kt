/*
 * Steps the activity back one word and loads its vocabulary, or stays on the first word with a
 * warning.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.utils.ToasterUtilsI

class DetailJDForPureActivity2PreviousWordAction(
    private val activity: DetailJDForPureActivity2
) : () -> Unit {
    override fun invoke() {
        // The index is decremented before it is checked, so at index 0 it briefly becomes -1.
        activity.model.selectedIndex--
        if (activity.model.selectedIndex < 0) {
            // Restores 0 and warns that no earlier word exists, with no reload.
            activity.model.selectedIndex = 0
            ToasterUtilsI.warning("前面没有单词了")
            return
        }
        val bean = activity.model.getSelectedContent()
        if (bean != null) {
            activity.model.soundJob?.cancel()
            activity.model.getWordBookVocabulary(bean.vocabularyId ?: "", true)
        }
    }
}
