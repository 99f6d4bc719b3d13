/*
 * After a delete, clears bjId, hides loading, then runs listener.
 */
package com.welvalor.memorizewords.model

internal fun deleteWordInBookSuccess(
	model: WordsDetailActivityModel,
	listener: () -> Unit,
) {
	model.bjId = ""
	model.hideLoading()
	listener()
}
