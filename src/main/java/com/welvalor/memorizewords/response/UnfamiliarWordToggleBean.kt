/*
 * Carries a reply of five nullable fields, so each must be null-checked.
 */
package com.welvalor.memorizewords.response

data class UnfamiliarWordToggleBean(
    val configId: String?,
    val createTime: String?,
    val remove: Int?,
    val updateTime: String?,
    val userId: String?
)
