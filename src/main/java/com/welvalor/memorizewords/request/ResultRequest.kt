/*
 * Quiz result totals plus per-word details, with every field defaulting to null.
 */
package com.welvalor.memorizewords.request

data class ResultRequest(
    val correctNum: Int? = null,
    val englishBooksId: String? = null,
    val errorsNum: Int? = null,
    val levelType: String? = null,
    val quizDetails: List<QuizDetail?>? = null,
    val stage: Int? = null,
    val totalNum: Int? = null
) {
    /**
     * quizDetails entry; the list and its elements are both nullable.
     */
    data class QuizDetail(
        val state: Int?,
        val vocabularyId: String?
    )
}
