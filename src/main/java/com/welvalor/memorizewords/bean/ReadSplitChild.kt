/*
 * Holds optional phonetic and time values, both null unless supplied.
 */
package com.welvalor.memorizewords.bean

data class ReadSplitChild(
    val phonetic: String? = null,
    val time: List<String>? = null
)
