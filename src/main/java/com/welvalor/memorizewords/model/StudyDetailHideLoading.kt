/*
 * Calls model.hideLoading when invoked inside a CoroutineScope, since invoke is declared as its
 * extension.
 */
package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

private class StudyDetailHideLoading(
    private val model: HomeFragmentModel,
) {
    suspend operator fun CoroutineScope.invoke() {
        model.hideLoading()
    }
}
