/*
 * Holds one tip row's id, description text and whether it has been bought.
 */
package com.welvalor.wrongbook.word.practice.tips.adapter.bean

data class Content(val id:String, val des: String, val buy: Boolean)
