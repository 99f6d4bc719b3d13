/*
 * Pairs a fixed id and des with date and day strings that can be reassigned.
 */
package com.welvalor.qxb.bean

data class Content7(
    val id: String,
    val des: String,
    var date: String,
    var day: String
)
