/*
 * Immutable value holding an id, count and des, all strings, plus an update flag.
 */
package com.welvalor.wrongbook.main.home.adapter.bean

data class Paper(
    val id: String,
    val count: String,
    val des: String,
    val update: Boolean
)
