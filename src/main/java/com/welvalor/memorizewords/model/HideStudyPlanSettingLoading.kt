/*
 * Hides the loading state for the study plan setting request via hideLoading.
 */
package com.welvalor.memorizewords.model

fun HomeFragmentModel.hideStudyPlanSettingLoading() {
    hideLoading()
}
