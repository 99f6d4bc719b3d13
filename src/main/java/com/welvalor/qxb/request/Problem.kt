/*
 * Holds a stem title and image text; imgBase64 becomes an empty string, not null, when omitted.
 */
package com.welvalor.qxb.request

data class Problem(
    val stemTitle: String?,
    val imgBase64: String?="",
)
