/*
 * Sends a problem's new error count through the api and returns its response.
 */
package com.welvalor.wrongbook.book.problem

suspend fun Model.setErrorCountRequest(id: String, count: Int) =
    api.setErrorCount(id, count)
