/*
 * Calls the model's hideLoading and does nothing else.
 */
package com.welvalor.memorizewords.model

internal fun HomeFragmentModel.postAddReviewWordFinally() {
    hideLoading()
}
