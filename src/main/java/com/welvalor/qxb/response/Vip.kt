/*
 * Holds VIP counts, days and state, all as nullable strings.
 */
package com.welvalor.qxb.response

data class Vip(
    val totalNum: String?,
    val days: String?,
    val currentNum: String?,
    val state: String?
)
