package com.welvalor.wrongbook.camera.source.response

/**
 * 来源标签实体类
 * 
 * @param id 标签ID
 * @param parentId 父标签ID
 * @param content 标签内容，标签名称
 * @param contentAlias 标签别名
 * @param isUpdate 更新标记
 */
data class SourceLabel(
    val id: String?,
    val parentId: String?,
    val content: String?,
    val contentAlias: String?,
    val isUpdate: Int?
)
