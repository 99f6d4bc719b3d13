/*
 * Sends a new error count for the problem with this id.
 */
package com.welvalor.qxb.model

suspend fun BookModel.requestErrorCount(id: String, count: Int) = api.setErrorCount(id, count)
