/*
 * A list of material detail records, each holding ids, old, optimized and OCR material values with
 * sizes, plus a mutable index.
 */
package com.welvalor.qxb.response

class MaterialDetail :ArrayList<MaterialDetail.MaterialDetailItem>(){
    /**
     * This override and removeAt only delegate to ArrayList, so the list behaves like the base
     * class.
     */
    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): MaterialDetailItem {
        return super.removeAt(index)
    }

    data class MaterialDetailItem(
        val id: String?,
        val materialInfoId: String?,
        val materialId: String?,
        val genreId: String?,
        val themeId: String?,
        val customId: String?,
        var oldMaterial: String?,
        val oldMaterialWidth: String?,
        val oldMaterialHeight: String?,
        var optMaterial: String?,
        val optMaterialWidth: String?,
        val optMaterialHeight: String?,
        val ocrMaterial: String?,
        val userId: String?,
        val createTime: String?,
        val updateTime: String?
    ){
        /**
         * Declared in the body, so it is left out of the generated equals, hashCode, copy and
         * toString.
         */
        var index:Int = 0
    }
}
