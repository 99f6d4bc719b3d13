/*
 * Sends a problem's new right count through the api and returns its response.
 */
package com.welvalor.wrongbook.book.problem

suspend fun Model.setRightCountRequest(id: String, count: Int) =
    api.setRightCount(id, count)
