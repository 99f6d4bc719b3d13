/*
 * One selectable entry; isSelected is a var so it can change in place.
 */
package com.welvalor.qxb.select.area.adapter.bean

data class Content(
    val id: String,
    val des: String,
    val index: Int,
    var isSelected: Boolean
)
