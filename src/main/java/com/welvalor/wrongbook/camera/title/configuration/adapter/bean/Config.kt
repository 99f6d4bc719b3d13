/*
 * Holds one selectable option: its id, display text and current selection state.
 */
package com.welvalor.wrongbook.camera.title.configuration.adapter.bean

data class Config(val id: Int, val des: String, var isSelected: Boolean)
