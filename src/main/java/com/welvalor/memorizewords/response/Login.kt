/*
 * Holds a login result: access and refresh tokens alongside the user's profile and grade fields,
 * each nullable.
 */
package com.welvalor.memorizewords.response

data class Login(
    val accessToken: String?,
    val avatar: String?,
    val channel: String?,
    val className: Any?,
    val educationId: String?,
    val gradeId: String?,
    val gradeName: String?,
    val havingPassword: Int?,
    val isVisitor: Any?,
    val newUser: Boolean?,
    val realName: String?,
    val refreshToken: String?,
    val studyNo: String?,
    val studyPoint: Int?,
    val userId: String?,
    val userName: String?
)
