/*
 * Immutable data for one tutorial entry; count is displayed as given.
 */
package com.welvalor.wrongbook.mine.tutorial.adapter.bean

data class Tutorial(
        val id: String,
        val title: String,
        val count: String,
        val picture: String,
        val url: String
)
