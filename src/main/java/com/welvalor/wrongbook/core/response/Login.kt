/*
 * Models a login response carrying user identity, access and refresh tokens and grade details;
 * every field is nullable, so readers must handle absent values.
 */
package com.welvalor.wrongbook.core.response

data class Login(
    val userId: String?,
    val userName: String?,
    val realName: String?,
    val accessToken: String?,
    val refreshToken: String?,
    val avatar: String?,
    val gradeName: String?,
    val gradeId: String?,
    val havingPassword: Int?,
    val studyNo: String?,
    val educationId: String?,
    val studyPoint: Int?,
    val newUser: Boolean?
)
