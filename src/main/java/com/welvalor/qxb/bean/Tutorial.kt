/*
 * Carries id, title, count, picture and url, every field a string.
 */
package com.welvalor.qxb.bean

data class Tutorial(
    val id: String,
    val title: String,
    val count: String,
    val picture: String,
    val url: String
)
