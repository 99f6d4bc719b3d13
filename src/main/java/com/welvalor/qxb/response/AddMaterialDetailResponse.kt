/*
 * Holds one record of material, theme, genre, custom and user ids, with a remark and creation and
 * update timestamps.
 */
package com.welvalor.qxb.response

data class AddMaterialDetailResponse (
    val id: String?,
    val materialId: String?,
    val themeId: String?,
    val genreId: String?,
    val customId: String?,
    val userId: String?,
    val remark: String?,
    val createTime: String?,
    val updateTime: String?
)
