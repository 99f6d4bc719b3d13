/*
 * Holds one page of material records as nullable values, each material carrying its own list of
 * image entries; only remark and four state fields in Material's body can change after
 * construction.
 */
package com.welvalor.qxb.response

import android.text.Spanned

data class MaterialDetail2(
    val current: Int?,
    val size: Int?,
    val total: Int?,
    val list: List<Material>?
) {
    data class Material(
        val createTime: String?,
        val customId: String?,
        val customName: String?,
        val genreId: String?,
        val genreName: String?,
        val id: String?,
        val materialId: String?,
        val materialInfoImgs: List<MaterialInfoImg>?,
        val materialName: String?,
        var remark: String?,
        val themeId: String?,
        val themeName: String?,
        val updateTime: String?,
        val userId: String?
    ) {
        /**
         * Declared outside the constructor, so index, isSelected, more and showRemark are left out
         * of equals, hashCode, copy and toString, and two materials with the same data compare
         * equal whatever their state.
         */
        var index: Int = 0
        var isSelected: Boolean = false
        var more: Boolean = false
        var showRemark: Spanned? = null

        /**
         * Widths and heights are strings, so callers must parse them and handle null.
         */
        data class MaterialInfoImg(
            val createTime: String?,
            val customId: String?,
            val genreId: String?,
            val id: String?,
            val materialId: String?,
            val materialInfoId: String?,
            val ocrMaterial: String?,
            val oldMaterial: String?,
            val oldMaterialHeight: String?,
            val oldMaterialWidth: String?,
            val optMaterial: String?,
            val optMaterialHeight: String?,
            val optMaterialWidth: String?,
            val orderBy: Int?,
            val themeId: String?,
            val updateTime: String?,
            val userId: String?
        )
    }
}
