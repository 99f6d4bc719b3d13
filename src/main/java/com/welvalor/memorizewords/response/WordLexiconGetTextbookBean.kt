/*
 * Plain holder for a textbook's id, name and gradeType, all nullable.
 */
package com.welvalor.memorizewords.response

class WordLexiconGetTextbookBean(
    val gradeType: Int?,
    val id: String?,
    val textbook: String?
)
