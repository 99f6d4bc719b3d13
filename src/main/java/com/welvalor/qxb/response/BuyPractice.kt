/*
 * Holds one purchase record; every field is nullable, so each read must handle null.
 */
package com.welvalor.qxb.response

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
