/*
 * Five nullable strings describing one stem; any of them may be absent.
 */
package com.welvalor.memorizewords.bean

data class Stem(
    val origin: String?,
    val explain: String?,
    val detail: String?,
    val thumbnail: String?,
    val imageurl: String?,
)
