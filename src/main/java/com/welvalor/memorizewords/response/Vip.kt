/*
 * Holds VIP membership status values, all as nullable strings.
 */
package com.welvalor.memorizewords.response

data class Vip(
    val expirationTime: String?,
    val totalNum: String?,
    val days: String?,
    val currentNum: String?,
    val state: String?,
    val superior: String?
) {
}
