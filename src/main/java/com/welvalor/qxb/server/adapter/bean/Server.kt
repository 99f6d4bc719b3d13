/*
 * One list entry, whose isSelected flag the adapter changes in place.
 */
package com.welvalor.qxb.server.adapter.bean

data class Server(
    val name: String,
    val url: String,
    var isSelected: Boolean
)
