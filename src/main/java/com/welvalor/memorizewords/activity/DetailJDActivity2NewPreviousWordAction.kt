/*
 * Steps back to the previous word and reloads its vocabulary. It stops at the first entry with a
 * warning toast.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.utils.ToasterUtilsI

/**
 * 点击查看上一个单词
 */
class DetailJDActivity2NewPreviousWordAction(
    private val detail: DetailJDActivity2New
) : () -> Unit {
    override fun invoke() {
        // The index is decremented before the check. From index 0 it becomes -1, is reset to 0,
        // and the method returns without reloading.
        detail.model.selectedIndex--
        if (detail.model.selectedIndex < 0) {
            detail.model.selectedIndex = 0
            ToasterUtilsI.warning("前面没有单词了")
            return
        }
        detail.model.getSelectedContent()?.apply {
            detail.model.soundJob?.cancel()
            detail.model.getWordBookVocabulary(vocabularyId ?: "", true)
        }
    }
}
