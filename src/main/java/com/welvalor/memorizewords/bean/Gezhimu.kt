/*
 * Four read-only strings bundled as a data class with generated equals and copy.
 */
package com.welvalor.memorizewords.bean

data class Gezhimu(
    val letter: String,
    val phonetic: String,
    val yinbiao: String,
    val yinpin: String
)
