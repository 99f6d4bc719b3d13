/*
 * Tree node: isSelected marks expansion, and null or empty childs makes it a leaf.
 */
package com.welvalor.wrongbook.recommend.learning.dialog.knowledge.adapter.bean

data class Content(
    val id: String,
    val des: String,
    val type: Int,
    val index: Int,
    val parentId: String,
    val parentIndex: Int,
    var isSelected: Boolean,
    var childs: ArrayList<Content>?
)
