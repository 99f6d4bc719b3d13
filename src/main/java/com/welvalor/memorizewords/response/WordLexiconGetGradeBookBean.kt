/*
 * Holds one grade book entry from a response, plus a selection flag.
 */
package com.welvalor.memorizewords.response

class WordLexiconGetGradeBookBean(
    val bookId: String?,
    val bookImage: String?,
    val bookName: String?,
    val bookUnitList: Any?,
    val dictionaryId: String?,
    val studyName: String?,
    val textbook: String?,
    val bookAnotherName: String?,
    val underway: Int?,
    val unitNumber: Int?,
    val unitWordNumber: Int?,
) {
    /**
     * Every instance starts unselected, and isChoose is the only field that can change after
     * construction.
     */
    var isChoose: Boolean = false
}
