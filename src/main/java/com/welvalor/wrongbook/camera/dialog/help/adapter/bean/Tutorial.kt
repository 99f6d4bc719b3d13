/*
 * Holds one tutorial's display data, with every field a String.
 */
package com.welvalor.wrongbook.camera.dialog.help.adapter.bean

data class Tutorial(
    val id: String,
    val title: String,
    val count: String,
    val picture: String,
    val url: String,
)
