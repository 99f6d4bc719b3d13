/*
 * Pairs an optional sound with optional integer positions, both defaulting null.
 */
package com.welvalor.memorizewords.bean

data class PhonicsSplit(
    val sound: String? = null,
    val position: List<Int>? = null
)
