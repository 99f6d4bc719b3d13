/*
 * Request data with grade fields; only gradeName must be passed explicitly.
 */
package com.welvalor.memorizewords.request

data class AddAdult(
    val educationId: String? = null,
    val gradeId: String? = null,
    val gradeName: String?,
)
