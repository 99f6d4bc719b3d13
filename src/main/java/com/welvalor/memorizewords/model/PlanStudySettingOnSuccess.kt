/*
 * Wraps a success callback so its nullable result is delivered from a suspend invocation.
 */
package com.welvalor.memorizewords.model

class PlanStudySettingOnSuccess(
  private val onSuccess: (Any?) -> Unit
) {

  suspend operator fun invoke(o: Any?) {
    onSuccess(o)
  }

}
