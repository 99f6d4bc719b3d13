/*
 * Immutable data class of three strings and an update flag, compared by value.
 */
package com.welvalor.qxb.bean

data class Paper5(
    val id: String,
    val count: String,
    val des: String,
    val update: Boolean
)
