package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

/**
 * This completion hook for recite requests only hides the model's loading indicator.
 */
internal class HideLoadingOnReciteComplete(
  private val model: DetailJDActivity2Model2,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    model.hideLoading()
  }
}
