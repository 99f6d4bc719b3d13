/*
 * Builds a coroutine block that sets the model's refresh to true and hides loading.
 */
package com.welvalor.qxb.model

import kotlinx.coroutines.CoroutineScope

fun paperLoadedCoroutine(model: PaperActivity2Model): suspend CoroutineScope.() -> Unit = {
    model.refresh.value = true
    model.hideLoading()
}
