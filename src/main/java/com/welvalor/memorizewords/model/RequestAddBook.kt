/*
 * Suspending wrapper that sends an AddBookRequest through coreApi.addBook and returns its result.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.request.AddBookRequest

suspend fun BaseModel.requestAddBook(request: AddBookRequest) = coreApi.addBook(request)
