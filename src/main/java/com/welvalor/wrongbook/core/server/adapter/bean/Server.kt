/*
 * One server choice: its display name, its address and the selection flag that the adapter
 * toggles.
 */
package com.welvalor.wrongbook.core.server.adapter.bean

data class Server(
    val name: String,
    val url: String,
    var isSelected: Boolean
)
