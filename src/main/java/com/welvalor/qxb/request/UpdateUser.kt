/*
 * Collects ten user profile fields, each a nullable String that defaults to an empty string when
 * omitted.
 */
package com.welvalor.qxb.request

data class UpdateUser(
    val area: String? = "",
    val city: String? = "",
    val code: String? = "",
    val educationId: String? = "",
    val className: String? = "",
    val gradeId: String? = "",
    val mobile: String? = "",
    val province: String? = "",
    val realName: String? = "",
    val schoolName: String? = ""
)
