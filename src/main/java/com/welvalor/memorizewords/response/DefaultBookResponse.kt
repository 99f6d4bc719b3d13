/*
 * Flat holder with all fields nullable; userId is typed Any?, accepting any value.
 */
package com.welvalor.memorizewords.response

data class DefaultBookResponse(
    val categoryCode: Int?,
    val createTime: String?,
    val id: String?,
    val updateTime: String?,
    val userId: Any?,
    val wordBookDefault: Int?,
    val wordBookName: String?,
    val wordBookType: Int?
)
