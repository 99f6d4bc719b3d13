/*
 * Carries user sign counts as nullable fields; userSignList is untyped Any?, so callers must cast
 * it.
 */
package com.welvalor.memorizewords.response

data class EmigratedCountGetUserSignBean(
    val seriesNumber: Int?,
    val surpass: Int?,
    val totalNumber: Int?,
    val userSignList: Any?,
    val wordNumber: Int?
)
