/*
 * Holds the result of checking one word: pass flag, message and the word.
 */
package com.welvalor.memorizewords.response

data class WordEmigratedCheckWordBean(
    val isPass: Boolean?,
    val message: String?,
    val word: String?,
)
