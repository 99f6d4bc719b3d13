/*
 * Models one label entry with the same fields as Label.LabelItem except userId.
 */
package com.welvalor.wrongbook.core.response

data class SourceLabel(
    val id: String?,
    val parentId: String?,
    val content: String?,
    val contentAlias: String?,
    val isUpdate:Int?
)
