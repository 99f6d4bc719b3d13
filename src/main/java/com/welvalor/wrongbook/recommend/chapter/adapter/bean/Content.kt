/*
 * Holds one tree node: its text, expand and check flags, and optional child nodes.
 */
package com.welvalor.wrongbook.recommend.chapter.adapter.bean

data class Content(
    val id: String,
    val des: String,
    val type: Int,
    val index: Int,
    val parentIndex: Int,
    var isFolder: Boolean,
    var selected: Boolean,
    var realSelected: Boolean,
    var childs: ArrayList<Content>?
)
