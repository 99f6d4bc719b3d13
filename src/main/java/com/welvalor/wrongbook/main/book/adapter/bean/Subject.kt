/*
 * Immutable subject record; icon is an Int, while id, title and count are strings.
 */
package com.welvalor.wrongbook.main.book.adapter.bean

data class Subject(
    val id: String,
    val icon: Int,
    val title: String,
    val count: String
)
