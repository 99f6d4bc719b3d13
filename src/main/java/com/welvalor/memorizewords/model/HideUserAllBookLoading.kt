/*
 * Ends the model's loading state by delegating to hideLoading.
 */
package com.welvalor.memorizewords.model

private fun HomeFragmentModel.hideUserAllBookLoading() {
    hideLoading()
}
