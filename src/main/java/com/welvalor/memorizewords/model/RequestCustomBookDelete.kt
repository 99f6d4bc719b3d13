/*
 * Suspends while mainApi deletes the book with this id, returning an untyped response.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo

suspend fun CustomWordsBookActivityModel.requestCustomBookDelete(bookId: String): BaseInfo<Any> =
    this.mainApi.customBookDeleteBook(bookId)
