/*
 * Immutable record of an id, des text and Boolean buy flag.
 */
package com.welvalor.wrongbook.word.practice.formula.adapter.bean

data class Content(val id: String, val des: String, val buy: Boolean)
