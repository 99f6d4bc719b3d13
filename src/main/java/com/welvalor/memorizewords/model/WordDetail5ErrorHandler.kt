/*
 * When a word-detail request fails, this only hides the model's loading indicator; the error and
 * the scope are ignored.
 */
package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

internal class WordDetail5ErrorHandler(
    private val model: DetailJDActivity2Model2,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
        error: com.evrorel.retrofit.bean.Error,
    ) {
        model.hideLoading()
    }
}
