/*
 * Holds a user's session tokens, profile, grade and class fields, study number and points, with
 * every field nullable, so readers must handle any value being absent.
 */
package com.welvalor.memorizewords.bean

data class AccountSwitchReturnInfo(
    val accessToken: String?,
    val avatar: String?,
    val channel: String?,
    val className: String?,
    val educationId: String?,
    val gradeId: String?,
    val gradeName: String?,
    val havingPassword: Int?,
    val isVisitor: String?,
    val newUser: Boolean?,
    val realName: String?,
    val refreshToken: String?,
    val studyNo: String?,
    val studyPoint: Int?,
    val userId: String?,
    val userName: String?
)
