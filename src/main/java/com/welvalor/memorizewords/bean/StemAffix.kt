/*
 * Groups a stem, a prefix and a suffix, each a nullable Stem, with an optional explanation.
 */
package com.welvalor.memorizewords.bean

data class StemAffix(
    val stem: Stem?,
    val prefix: Stem?,
    val suffix: Stem?,
    val explain: String?,
)
