/*
 * Builds a coroutine block that sets the model's refresh to false and hides loading.
 */
package com.welvalor.qxb.model

import kotlinx.coroutines.CoroutineScope

fun imageProcessingCoroutine(model: PaperActivity2Model): suspend CoroutineScope.() -> Unit = {
    model.refresh.value = false
    model.hideLoading()
}
