/*
 * Immutable recommendation record pairing an id and description with an Int icon value.
 */
package com.welvalor.wrongbook.main.book.adapter.bean

data class Recommend(
    val id: String,
    val icon: Int,
    val des: String
)
