/*
 * Immutable value with a string id, title and count plus an Int icon.
 */
package com.welvalor.wrongbook.main.home.adapter.bean

data class Subject(
    val id: String,
    val icon: Int,
    val title: String,
    val count: String
)
