/*
 * Immutable record holding six integer page values with setting, type, user identifiers and
 * timestamps.
 */
package com.welvalor.memorizewords.bean

data class EmphasizeList(
    val createTime: String,
    val page1: Int,
    val page2: Int,
    val page3: Int,
    val page4: Int,
    val page5: Int,
    val page6: Int,
    val settingId: String,
    val type: Int,
    val updateTime: String,
    val userId: String
)
