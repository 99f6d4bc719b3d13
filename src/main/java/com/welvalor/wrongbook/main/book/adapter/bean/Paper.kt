/*
 * Immutable paper record; count is stored as a String, and update is a boolean flag.
 */
package com.welvalor.wrongbook.main.book.adapter.bean

data class Paper(
    val id: String,
    val count: String,
    val des: String,
    val update: Boolean
)
