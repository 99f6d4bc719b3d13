/*
 * One tree node: its text, positions, selected flag and optional child nodes.
 */
package com.welvalor.wrongbook.camera.point.adapter.bean

data class Content(
    val id: String,
    val secId: String,
    val des: String,
    val type: Int,
    val index: Int,//列表中的位置
    val parentIndex: Int,//父节点的位置
    var isSelected: Boolean,
    var childs: ArrayList<Content>?
)
