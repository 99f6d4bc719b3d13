/*
 * A single record holding a config id, a user id, an integer remove value and creation and update
 * times.
 */
package com.welvalor.memorizewords.response

data class UnfamiliarWordDispositionBean(
    val configId: String?,
    val createTime: String?,
    val remove: Int?,
    val updateTime: String?,
    val userId: String?
)
