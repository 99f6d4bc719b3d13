/*
 * Hides the model's loading indicator when the study-settings request finishes.
 */
package com.welvalor.memorizewords.model

fun HomeFragmentModel.onPlanStudySettingFinished() {
    this.hideLoading()
}
