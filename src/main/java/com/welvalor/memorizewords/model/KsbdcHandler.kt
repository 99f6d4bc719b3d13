/*
 * Merges one page of KSBDC entries into contents, counts entries whose learnState is 1, picks a
 * starting selection and loads vocabulary for the selected word.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.KSBDCResponse
import kotlinx.coroutines.CoroutineScope

internal suspend fun DetailJDActivity2Model2.handleKsbdcResponse(
    scope: CoroutineScope,
    response: KSBDCResponse
) {
    // Only the first response sets totalWords, and a missing total counts as 0.
    if (totalWords == null) {
        totalWords = (if (response.total == null) 0 else response.total as Int)
    }
    if ((totalWords ?: 0) <= 0) {
        contentSuccess.value = true
        hideLoading()
    }
    response.list?.let { list->
        for (bean in list) {
            if (bean.learnState != null && bean.learnState == 1) {
                unLearnedWordsCount++
            }
            contents.add(bean)
        }
    }

    // Move the selection to the first word that is still unlearned
    if (selectedIndex == 0) {
        // Example: states [2, 2, 1] leave selectedIndex at 2.
        for (bean in contents) {
            if (bean.learnState != null && bean.learnState == 1) {
                break
            } else {
                selectedIndex++
            }
        }
        // If no entry has state 1, the index runs past the end and is clamped to the last entry;
        // with empty contents it becomes -1.
        if (selectedIndex >= contents.size) {
            selectedIndex = contents.size - 1
        }
    }


    val selectedContent: KSBDCResponse.ListBean? = getSelectedContent()

    if (selectedContent != null) {
        getWordBookVocabulary(
            selectedContent.vocabularyId ?: "",
            true
        )
    }
}
