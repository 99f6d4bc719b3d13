/*
 * Holds an immutable id, description and buy flag, compared by value.
 */
package com.welvalor.qxb.bean

data class Content14 (
    val id: String,
    val des: String,
    val buy: Boolean
)
