/*
 * Nullable data holder for a course id and name, plus useName and usePoint values.
 */
package com.welvalor.wrongbook.word.practice.request

data class BuyPractice(
    val courseId: String?,
    val courseName: String?,
    val useName: String?,
    val usePoint: Int?
)
