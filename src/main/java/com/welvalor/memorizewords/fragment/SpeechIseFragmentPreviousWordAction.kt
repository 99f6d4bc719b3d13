/*
 * Runs after the previous-word mark is saved, steps the model's selection back by one and requests
 * vocabulary for the newly selected word.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.ToasterUtilsI

class SpeechIseFragmentPreviousWordAction(
    private val owner: SpeechIseFragment
) : () -> Unit {

    override fun invoke() {
        owner.model.selectedIndex--
        if (owner.model.selectedIndex < 0) {
            owner.model.selectedIndex = 0
            ToasterUtilsI.warning("前面没有单词了")
            owner.model.getSelectedContent()?.let {
                owner.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
            }
            return
        }
        val bean = owner.model.getSelectedContent()
        if (bean != null) {
            owner.model.soundJob?.cancel()
            owner.model.getWordBookVocabulary(bean.vocabularyId ?: "", true)
        }
    }
}
