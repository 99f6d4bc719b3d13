/*
 * Suspend-callable wrapper; each invocation forwards to the held model's hideLoading.
 */
package com.welvalor.memorizewords.model

class PlanStudySettingHideLoading(
  private val model: HomeFragmentModel
) {

  suspend operator fun invoke() {
    model.hideLoading()
  }

}
