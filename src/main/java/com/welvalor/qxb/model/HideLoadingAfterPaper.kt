/*
 * Only calls model.hideLoading and does no other work.
 */
package com.welvalor.qxb.model

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.hideLoadingAfterPaper(model: MainActivityModel) {
    model.hideLoading()
}
