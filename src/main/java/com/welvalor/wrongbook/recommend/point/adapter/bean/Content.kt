/*
 * Data node for a content tree: ids, indexes, fold and select flags, and an optional nullable
 * child list.
 */
package com.welvalor.wrongbook.recommend.point.adapter.bean

import java.util.ArrayList

data class Content(
    val id: String,
    val des: String,
    val type: Int,
    val index: Int,
    val parentIndex: Int,
    var isFolder: Boolean,
    var isSelected: Boolean,
    var childs: ArrayList<Content>?
)
