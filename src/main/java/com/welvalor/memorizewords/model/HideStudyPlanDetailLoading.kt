/*
 * Hides the loading state for the study plan detail request by calling the home model's
 * hideLoading.
 */
package com.welvalor.memorizewords.model

fun HomeFragmentModel.hideStudyPlanDetailLoading() {
    hideLoading()
}
