/*
 * Holds one selectable label: a fixed id, editable text and a selection flag.
 */
package com.welvalor.wrongbook.core.select.adapter.bean

data class Label(
    val id: String,
    var des: String,
    var isSelected: Boolean
)
