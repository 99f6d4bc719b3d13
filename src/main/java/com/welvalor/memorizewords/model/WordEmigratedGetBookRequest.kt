/*
 * Sends bookId, which may be null, to mainApi.wordEmigratedGetBook and returns that call's result.
 */
package com.welvalor.memorizewords.model

suspend fun HomeFragmentModel.wordEmigratedGetBookRequest(
    bookId: String?,
) = mainApi.wordEmigratedGetBook(bookId)
