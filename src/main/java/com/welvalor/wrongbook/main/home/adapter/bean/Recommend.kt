/*
 * Immutable value pairing a string id and des with an Int icon.
 */
package com.welvalor.wrongbook.main.home.adapter.bean

data class Recommend(
    val id: String,
    val icon: Int,
    val des: String
)
