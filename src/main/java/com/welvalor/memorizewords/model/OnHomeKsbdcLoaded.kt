/*
 * Handles a learn-list page: records the total, appends items to contents, picks the word to show,
 * then requests that word's examples.
 */
package com.welvalor.memorizewords.model

import com.actor.myandroidframework.utils.LogUtils
import com.welvalor.memorizewords.response.KSBDCResponse

internal fun DetailJDActivity3Model.onHomeKsbdcLoaded(response: KSBDCResponse) {
    // Set only once; a null total counts as 0.
    if (totalWords == null) {
        totalWords = response.total ?: 0
    }
    if ((totalWords ?: 0) <= 0) {
        contentSuccess.value = true
        hideLoading()
    }
    response.list?.let { list -> for (ksbdcResponse in list) contents.add(ksbdcResponse) }
    if (selectedIndex == 0) {
        // Advance to the first word whose learnState is 1
        for (content in contents) {
            if (content.learnState == 1) break
            selectedIndex++
        }
        // With no learnState 1, e.g. three items, the index reaches 3 and is clamped to 2; empty
        // contents gives 0.
        if (selectedIndex >= contents.size) {
            selectedIndex = contents.lastIndex.coerceAtLeast(0)
        }
    }
    LogUtils.error("selectedIndex=$selectedIndex, contents.size=${contents.size}")
    getSelectedContent()?.let { content ->
        getHomeKSBDCLJ(content.vocabularyId ?: "")
    }
}
