/*
 * Holds one selectable list entry, with a mutable selection flag.
 */
package com.welvalor.wrongbook.core.select.area.adapter.bean

internal data class Content(val id: String, val des: String, val index: Int, var isSelected: Boolean)
