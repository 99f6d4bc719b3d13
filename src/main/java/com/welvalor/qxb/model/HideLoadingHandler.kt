/*
 * Suspendable callback that only forwards to the model's hideLoading.
 */
package com.welvalor.qxb.model

import kotlinx.coroutines.CoroutineScope

class HideLoadingHandler(private val model: MainActivityModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.hideLoading()
    }
}
