/*
 * Models a response as a list of label entries whose fields are all nullable.
 */
package com.welvalor.wrongbook.core.response

class Label : ArrayList<Label.LabelItem>() {

    data class LabelItem(
        val id: String?,
        val parentId: String?,
        val userId: String?,
        val content: String?,
        val contentAlias: String?,
        val isUpdate: Int?
    )
}
