/*
 * A list of label items, each with id, parentId, content and ordering value, all nullable.
 */
package com.welvalor.qxb.response

class Label : ArrayList<Label.LabelItem>() {
    data class LabelItem(
        val id: String?,
        val parentId: String?,
        val userId: String?,
        val content: String?,
        val contentAlias: String?,
        val isUpdate: Int?,
        val orderBy: Int?
    )
}
