/*
 * Only gradeName must be passed; the two ids default to null.
 */
package com.welvalor.qxb.request

data class AddAdult(
    val educationId: String? = null,
    val gradeId: String? = null,
    val gradeName: String?
)
