/*
 * Immutable value holder for three page numbers, a setting id and an integer type.
 */
package com.welvalor.memorizewords.bean

data class KnowList(
    val page1: Int,
    val page2: Int,
    val page3: Int,
    val settingId: String,
    val type: Int
)
