/*
 * Names a course and the points used to buy it; every field is nullable.
 */
package com.welvalor.qxb.request

data class BuyPractice(
    val courseId: String?,
    val courseName: String?,
    val useName: String?,
    val usePoint: Int?,
)
