/*
 * Hides the model's loading indicator and then runs the given listener, in that order; bean is not
 * read.
 */
package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

internal class DetailJDActivity3ModelSetHomeRSDCFinish(
    private val model: DetailJDActivity3Model,
    private val listener: () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope, bean: Any) {
        model.hideLoading()
        listener()
    }
}
