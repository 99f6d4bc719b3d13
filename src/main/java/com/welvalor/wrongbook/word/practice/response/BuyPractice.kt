/*
 * Nullable data holder for a record with ids, useName, md5, usePoint, an isBuy integer, course
 * fields and two time strings.
 */
package com.welvalor.wrongbook.word.practice.response

data class BuyPractice(
    val id: String?,
    val userId: String?,
    val useName: String?,
    val md5: String?,
    val usePoint: Int?,
    val isBuy: Int?,
    val courseId: String?,
    val courseName: String?,
    val createTime: String?,
    val updateTime: String?
)
