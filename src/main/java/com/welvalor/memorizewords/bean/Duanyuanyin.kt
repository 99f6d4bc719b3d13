/*
 * Has the same four string fields as DATAZRPD: letter, phonetic, yinbiao and yinpin.
 */
package com.welvalor.memorizewords.bean

data class Duanyuanyin(
    val letter: String,
    val phonetic: String,
    val yinbiao: String,
    val yinpin: String
)
