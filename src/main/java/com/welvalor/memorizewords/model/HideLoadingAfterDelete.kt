/*
 * Hides the model's loading indicator and does nothing else.
 */
package com.welvalor.memorizewords.model

internal fun hideLoadingAfterDelete(model: WordsDetailActivityModel) {
	model.hideLoading()
}
