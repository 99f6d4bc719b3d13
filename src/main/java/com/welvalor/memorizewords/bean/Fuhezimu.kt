/*
 * Holds four read-only string fields as a value with generated equality.
 */
package com.welvalor.memorizewords.bean

data class Fuhezimu(
    val letter: String,
    val phonetic: String,
    val yinbiao: String,
    val yinpin: String
)
