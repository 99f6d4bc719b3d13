/*
 * Holds the id, display text and selection state for one SingleLabelAdapter2 chip.
 */
package com.welvalor.qxb.select.adapter.bean

data class Label(val id: String, var des: String, var isSelected: Boolean)
