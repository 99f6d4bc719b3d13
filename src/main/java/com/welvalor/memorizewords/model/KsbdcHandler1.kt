/*
 * Appends a KSBDC page to contents, tallies entries with learnState 1, chooses which word to show
 * first and fetches its vocabulary details.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.KSBDCResponse
import kotlinx.coroutines.CoroutineScope

internal suspend fun DetailJDActivity2Model2.handleKsbdcResponse1(
    scope: CoroutineScope,
    response: KSBDCResponse
) {
    // Later pages keep the first total; a null total becomes 0, which at once flags success and
    // hides loading.
    if (totalWords == null) totalWords = if (response.total == null) 0 else response.total
    if ((totalWords ?: 0) <= 0) {
        contentSuccess.setValue(true)
        hideLoading()
    }
    if (response.list != null) {
        for (bean in response.list!!) {
            if (bean.learnState != null && bean.learnState == 1) {
                unLearnedWordsCount++
            }
            contents.add(bean)
                    }
    }
    // Move the selection to the first word that is still unlearned
    if (selectedIndex == 0) {
        for (bean in contents) {
            if (bean.learnState != null && bean.learnState == 1) {
                break
            } else {
                selectedIndex++
            }
        }
        // Example: three entries, none with state 1, push selectedIndex to 3, which is clamped to
        // 2.
        if (selectedIndex >= contents.size) {
            selectedIndex = contents.size - 1
        }
    }
    val selectedContent = getSelectedContent()
    if (selectedContent != null) {
        getWordBookVocabulary(
            selectedContent.vocabularyId ?: "",
            true
        )
    }
}
