/*
 * This completion hook hides the model's loading indicator and ignores the coroutine scope it
 * receives.
 */
package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

internal class HideLoadingOnComplete(
  private val model: DetailJDActivity2Model2,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    model.hideLoading()
  }
}
