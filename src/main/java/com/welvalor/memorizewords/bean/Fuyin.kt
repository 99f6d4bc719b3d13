/*
 * Immutable value of four strings, compared field by field as a data class.
 */
package com.welvalor.memorizewords.bean

data class Fuyin(
    val letter: String,
    val phonetic: String,
    val yinbiao: String,
    val yinpin: String
)
