/*
 * When a word-detail request finishes, this only hides the model's loading indicator; the scope is
 * unused.
 */
package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

internal class WordDetail6DoneHandler(private val model: DetailJDActivity2Model2) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.hideLoading()
    }
}
