/*
 * Source label payload with subject, content, parent and alias, whose id stays null unless given.
 */
package com.welvalor.qxb.request

data class SourceLabel(
    val id: String? = null,
    val subjectId:String?,//科目id
    val content:String?,//标签内容
    val parentId:String?,//父ID
    val contentAlias:String?,//标签别名

    val isUpdate:Int?=1,
)
