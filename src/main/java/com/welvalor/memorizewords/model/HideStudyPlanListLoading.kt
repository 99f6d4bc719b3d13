/*
 * Hides the loading state for the study plan list request through the home model's hideLoading.
 */
package com.welvalor.memorizewords.model

fun HomeFragmentModel.hideStudyPlanListLoading() {
    hideLoading()
}
