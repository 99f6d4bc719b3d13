/*
 * Delegates to HomeFragmentModel's hideLoading and does nothing else.
 */
package com.welvalor.memorizewords.model

private fun HomeFragmentModel.addStudyPlanDetailHideLoading() {
    hideLoading()
}
