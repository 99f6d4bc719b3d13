/*
 * Carries one book's daily study counts, times and identifiers as a data class, so two instances
 * with equal fields compare equal.
 */
package com.welvalor.memorizewords.response

/**
 * Every property is nullable, so callers must handle null for each one.
 */
data class BookDayResponse(
    val alreadyLearnedNum: Int?,
    val alreadyReviewedNum: Int?,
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
    val wordBankTyoe: String?,
    val booksName: String?,
    val idList: ArrayList<String>?,
    val idRepeatList: ArrayList<String>?
)
