/*
 * Word-book request data; all four fields are nullable and lack defaults.
 */
package com.welvalor.memorizewords.request

data class AddAllBookRequest(
    val categoryCode: Int?,
    val id: String?,
    val wordBookDefault: Int?,
    val wordBookName: String?
)
