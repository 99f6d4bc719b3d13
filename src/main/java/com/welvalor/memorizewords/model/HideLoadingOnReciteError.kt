/*
 * This recite error hook hides the model's loading indicator and discards both the scope and the
 * error it is given.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.CoroutineScope

internal class HideLoadingOnReciteError(
  private val model: DetailJDActivity2Model2,
) {
  suspend operator fun invoke(
    scope: CoroutineScope,
    e: Error,
  ) {
    model.hideLoading()
  }
}
