/*
 * Carries one learning plan's book, time span and word counts.
 */
package com.welvalor.memorizewords.response

data class LearnLogPlanBean(
    val bookName: String?,
    val endTime: String?,
    val learnWord: Int?,
    val reviewWord: Int?,
    val startTime: String?
)
