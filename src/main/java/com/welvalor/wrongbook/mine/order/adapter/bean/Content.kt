/*
 * Holds the text for one ContentAdapter row, plus an id.
 */
package com.welvalor.wrongbook.mine.order.adapter.bean

data class Content(val id:String, val des: String, var date: String, var day: String)
