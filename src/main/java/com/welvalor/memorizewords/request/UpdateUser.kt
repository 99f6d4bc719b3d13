/*
 * Carries user profile fields as nullable strings; any argument left out of the constructor
 * becomes an empty string, not null.
 */
package com.welvalor.memorizewords.request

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
