/*
 * Calls the model's hideLoading when invoked; invoke is a CoroutineScope extension, so it needs
 * that receiver.
 */
package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

private class ReviewStudyWordListHideLoading(
    private val model: HomeFragmentModel,
) {
    suspend operator fun CoroutineScope.invoke() {
        model.hideLoading()
    }
}
