/*
 * Holds four required, immutable strings: id, picture, title and des.
 */
package com.welvalor.memorizewords.bean

data class Privilege(
    val id: String,
    val picture: String,
    val title: String,
    val des: String
)
