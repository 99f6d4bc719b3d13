/*
 * Adapts a success callback taking a nullable result of any type into a suspend invocable.
 */
package com.welvalor.memorizewords.model

class NewStudyWordStatusOnSuccess(
  private val onSuccess: (Any?) -> Unit
) {

  suspend operator fun invoke(o: Any?) {
    onSuccess(o)
  }

}
