/*
 * Suspending wrapper that passes bookId and infoId to coreApi.addBookWord and returns its result.
 */
package com.welvalor.memorizewords.model

suspend fun BaseModel.requestAddBookWord(bookId: String, infoId: String) = coreApi.addBookWord(bookId, infoId)
