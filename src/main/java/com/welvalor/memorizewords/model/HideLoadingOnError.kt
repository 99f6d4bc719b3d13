/*
 * This error hook hides the model's loading indicator; the error itself is neither logged nor
 * rethrown.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.CoroutineScope

internal class HideLoadingOnError(
  private val model: DetailJDActivity2Model2,
) {
  suspend operator fun invoke(
    scope: CoroutineScope,
    e: Error,
  ) {
    model.hideLoading()
  }
}
