/*
 * Immutable record tying a book to a plan and a user, with its word counts, Int flags, name, image
 * and string timestamps.
 */
package com.welvalor.memorizewords.bean

data class StudyPlanBookResponse(
    val bookId: String,
    val createTime: String,
    val defaultLearn: Int,
    val isLearnFinish: Int,
    val learnWordTotalNum: Int,
    val notTotalNum: Int,
    val planId: String,
    val updateTime: String,
    val userId: String,
    val wordTotalNum: Int,
    val bookImage: String,
    val bookName: String,
)
