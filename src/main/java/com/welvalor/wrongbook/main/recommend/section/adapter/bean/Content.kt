/*
 * Holds one tree node: a selection flag and optional mutable child list, both changed during
 * display.
 */
package com.welvalor.wrongbook.main.recommend.section.adapter.bean

data class Content(val id: String,
                   val des: String,
                   val type: Int,
                   val index: Int,
                   val parentId: String,
                   val parentIndex: Int,
                   var isSelected: Boolean,
                   var childs: ArrayList<Content>?)
