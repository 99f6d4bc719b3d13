/*
 * Nullable invitation fields, with discountsAmount kept as a string rather than a number.
 */
package com.welvalor.qxb.response

data class Invitation(
    val code: String?,
    val days: Int?,
    val discountsAmount: String?,
    val userId: String?
)
