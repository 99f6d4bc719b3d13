/*
 * Immutable value holding a letter with its phonetic, yinbiao and yinpin strings.
 */
package com.welvalor.memorizewords.bean

data class DATAZRPD(
    val letter: String,
    val phonetic: String,
    val yinbiao: String,
    val yinpin: String
)
