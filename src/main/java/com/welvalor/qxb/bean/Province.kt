/*
 * Immutable data class pairing two strings, compared and hashed by value.
 */
package com.welvalor.qxb.bean

data class Province(
    val des: String,
    val url: String
)
