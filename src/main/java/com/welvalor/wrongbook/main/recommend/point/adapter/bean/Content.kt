/*
 * One node of a content tree, with position indexes, mutable fold and selection flags, and an
 * optional list of child nodes.
 */
package com.welvalor.wrongbook.main.recommend.point.adapter.bean

data class Content(
    //id
    val id: String,
    //内容
    val des: String,
    // 内容类型
    val type: Int,
    // 在当前类型中的序号
    val index: Int,
    // 在自己父亲列表中的位置
    val parentIndex: Int,
    var isFolder: Boolean,
    var isSelected: Boolean,
    var childs: ArrayList<Content>?
)
