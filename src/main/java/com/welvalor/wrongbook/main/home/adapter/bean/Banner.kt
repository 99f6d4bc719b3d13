/*
 * Holds one banner entry as three strings: an id, a picture and a url.
 */
package com.welvalor.wrongbook.main.home.adapter.bean

data class Banner(
    val id: String,
    val picture: String,
    val url: String
)
