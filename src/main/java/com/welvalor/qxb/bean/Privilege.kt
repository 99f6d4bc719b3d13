/*
 * Immutable data class holding four strings, with value-based equality and copy.
 */
package com.welvalor.qxb.bean

data class Privilege(
    val id: String,
    val picture: String,
    val title: String,
    val des: String
)
