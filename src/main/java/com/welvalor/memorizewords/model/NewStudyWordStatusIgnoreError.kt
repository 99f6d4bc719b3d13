package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

/**
 * Shared stateless instance; using it means request errors go unreported.
 */
object NewStudyWordStatusIgnoreError : (Error) -> Unit {
  override fun invoke(error: Error) {
    // Default error handler: the error is ignored.
  }
}
