/*
 * A suspend action that ignores its coroutine scope and only calls hideLoading on the model it was
 * built with.
 */
package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

internal class BookUnitWord2FlowHideLoading(
    private val model: UnitWordsListActivityModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.hideLoading()
    }
}
