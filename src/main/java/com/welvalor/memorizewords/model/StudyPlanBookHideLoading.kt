/*
 * Calls model.hideLoading when invoked; as a CoroutineScope extension, it runs only with such a
 * receiver.
 */
package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

private class StudyPlanBookHideLoading(
    private val model: HomeFragmentModel,
) {
    suspend operator fun CoroutineScope.invoke() {
        model.hideLoading()
    }
}
