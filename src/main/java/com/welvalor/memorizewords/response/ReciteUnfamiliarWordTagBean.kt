/*
 * Holds one unfamiliar-word record: String ids and times plus the Int fields bankType, ctoE and
 * etoC, each nullable.
 */
package com.welvalor.memorizewords.response

data class ReciteUnfamiliarWordTagBean(
    val bankType: Int?,
    val bookId: String?,
    val createTime: String?,
    val ctoE: Int?,
    val etoC: Int?,
    val unfamiliarId: String?,
    val updateTime: String?,
    val userId: String?,
    val wordId: String?
)
