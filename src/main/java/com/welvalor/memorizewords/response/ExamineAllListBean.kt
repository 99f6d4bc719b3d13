/*
 * Nullable per-book results: correct, error and total counts, with level and stage.
 */
package com.welvalor.memorizewords.response

data class ExamineAllListBean(
    val bookName: String?,
    val correctNum: Int?,
    val englishBooksId: String?,
    val errorsNum: Int?,
    val levelType: String?,
    val stage: Int?,
    val totalNum: Int?
)
