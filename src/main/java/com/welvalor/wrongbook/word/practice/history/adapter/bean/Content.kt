/*
 * Row model for ContentAdapter: text to show plus purchase-label flag.
 */
package com.welvalor.wrongbook.word.practice.history.adapter.bean

data class Content(
        val id: String,
        val des: String,
        val buy: Boolean
)
