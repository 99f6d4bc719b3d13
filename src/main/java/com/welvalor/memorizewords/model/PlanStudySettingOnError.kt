/*
 * Wraps an error callback so callers can invoke it as a suspend function.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

class PlanStudySettingOnError(
  private val onError: (Error) -> Unit
) {

  suspend operator fun invoke(e: Error) {
    onError(e)
  }

}
