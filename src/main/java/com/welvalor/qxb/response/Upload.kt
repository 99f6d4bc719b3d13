/*
 * Holds size, URL and dimensions as nullable strings; none is required.
 */
package com.welvalor.qxb.response

data class Upload(
    val fileSize: String?,
    val url: String?,
    val width: String?,
    val height: String?
)
