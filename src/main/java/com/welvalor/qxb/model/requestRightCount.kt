/*
 * Sends a new right count for the problem with this id.
 */
package com.welvalor.qxb.model

suspend fun BookModel.requestRightCount(id: String, count: Int) = api.setRightCount(id, count)
