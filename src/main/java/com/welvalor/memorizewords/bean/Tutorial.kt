/*
 * Groups an id, title, count, picture and url, each held as a string.
 */
package com.welvalor.memorizewords.bean

data class Tutorial(
    val id: String,
    val title: String,
    val count: String,
    val picture: String,
    val url: String
)
