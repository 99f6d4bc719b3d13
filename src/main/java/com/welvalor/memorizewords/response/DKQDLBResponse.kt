/*
 * Wraps a list of nested records alongside three integer counters; every field is nullable, so
 * absent values stay null.
 */
package com.welvalor.memorizewords.response

data class DKQDLBResponse(
    val current: Int?,
    val list: List<Record>?,
    val size: Int?,
    val total: Int?
) {
    /**
     * Records combine integer counts, string ids and times, plus two untyped Any? fields.
     */
    data class Record(
        val alreadyLearnedNum: Int?,
        val alreadyReviewedNum: Int?,
        val booksName: Any?,
        val clockTime: String?,
        val englishBooksId: String?,
        val id: String?,
        val learnDays: Int?,
        val neologismNum: Int?,
        val notLearnedNum: Int?,
        val reviewNum: Int?,
        val sharedTime: String?,
        val userBooksId: String?,
        val userId: String?,
        val wordBankType: Any?
    )
}
