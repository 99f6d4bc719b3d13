/*
 * Holds payment values; only money and packageId have no default.
 */
package com.welvalor.memorizewords.request

data class Pay(
    val money: Int,
    val packageId: String,
    val studyPoint: Int = 0,
    val obtainAddress: String = ""
)
