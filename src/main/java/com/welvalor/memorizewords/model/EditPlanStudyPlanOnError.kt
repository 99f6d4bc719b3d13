/*
 * Lets a plain error callback be invoked as a suspend function, unchanged.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

class EditPlanStudyPlanOnError(
  private val onError: (Error) -> Unit
) {

  suspend operator fun invoke(e: Error) {
    onError(e)
  }

}
