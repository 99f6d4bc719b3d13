/*
 * An option with numeric id, description, and a selection flag changeable in place.
 */
package com.welvalor.qxb.bean

data class Config(val id: Int, val des: String, var isSelected: Boolean)
