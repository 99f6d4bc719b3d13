/*
 * Same shape as Content14: immutable id, description and buy flag.
 */
package com.welvalor.qxb.bean

data class Content15 (
    val id: String,
    val des: String,
    val buy: Boolean
)
