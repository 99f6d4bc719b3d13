package com.welvalor.memorizewords.request

/**
 * Every field is nullable, including individual quizDetails entries, so none is required.
 */
data class ResultRequest(
    val correctNum: Int?,
    val englishBooksId: String?,
    val errorsNum: Int?,
    val levelType: String?,
    val quizDetails: List<QuizDetail?>?,
    val stage: Int?,
    val totalNum: Int?
) {
    data class QuizDetail(
        val state: Int?,
        val vocabularyId: String?
    )
}
