/*
 * Immutable record that ties a book to a plan and a user, holding total and learned word counts,
 * another count, two integer flags and timestamps kept as strings.
 */
package com.welvalor.memorizewords.bean

data class NewStudyOptionBookResponse(
    val bookId: String,
    val createTime: String,
    val defaultLearn: Int,
    val isLearnFinish: Int,
    val learnWordTotalNum: Int,
    val notTotalNum: Int,
    val planId: String,
    val updateTime: String,
    val userId: String,
    val wordTotalNum: Int
)
