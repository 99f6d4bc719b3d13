/*
 * Holds one user's profile as nullable fields, so any of them may be absent; email and
 * introduction are typed Any? and so have no fixed value type.
 */
package com.welvalor.wrongbook.core.response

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
    val studyPoint: Int?
)
