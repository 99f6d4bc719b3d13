/*
 * Immutable banner record holding its id, picture and url, all as strings.
 */
package com.welvalor.wrongbook.main.book.adapter.bean

data class Banner(
    val id: String,
    val picture: String,
    val url: String
)
