/*
 * After deletion, clears bjId so later type 4 sends add instead of edit, then hides loading and
 * notifies the listener.
 */
package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

class DeleteWordInBookDone(
    private val model: DetailJDActivity2Model,
    private val listener: () -> Unit
) : suspend (CoroutineScope, Any?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: Any?) {
        model.bjId = ""
        model.hideLoading()
        listener()
    }
}
