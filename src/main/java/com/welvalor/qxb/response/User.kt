/*
 * Groups a user's profile, school placement and balances; every field may be null, and email and
 * introduction stay untyped as Any.
 */
package com.welvalor.qxb.response

data class User(
    val nickname: String?,
    val realName: String?,
    val telephone: String?,
    val email: Any?,
    val avatar: String?,
    val gender: String?,
    val introduction: Any?,
    val educationName: String?,
    val educationId: String?,
    val gradeName: String?,
    val gradeId: String?,
    val className: String?,
    val province: String?,
    val city: String?,
    val area: String?,
    val school: String?,
    val studyPoint: Int?,
    val remAmount: Float?
)
