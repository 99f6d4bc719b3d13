/*
 * Immutable value holding an id, a description and a boolean buy flag.
 */
package com.welvalor.wrongbook.word.practice.expand.adapter.bean

data class Content(val id: String, val des: String, val buy: Boolean)
