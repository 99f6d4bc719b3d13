/*
 * Request body for adding material details. It holds the IDs that tie the material to a student,
 * paper and question, plus a remark and a list of picture entries, which Gson writes under the
 * JSON key "materialInfoImgDTO".
 */
package com.welvalor.qxb.request

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AddMaterialDetailRequest(
    val customId:String?,//	学生id
    val genreId:String?,//	试卷id
    val materialId:String?,//素材id
    val remark:String?,//备注
    val themeId:String?,//题目id

    @SerializedName("materialInfoImgDTO")
    val pictures:ArrayList<Picture>
){
    /**
     * One image of the material. Its fields are var, so an entry can be filled in after it is
     * built, and image sizes are kept as strings rather than numbers.
     */
    data class  Picture(
        var materialInfoId:String?,
        var ocrMaterial:String?,//OCR文件名
        var oldMaterial:String?,//	图片名称
        var oldMaterialHeight:String?,//	原始图片高
        var oldMaterialWidth:String?,//	原始图片宽
        var optMaterial:String?,//优化文件名
        var optMaterialHeight:String?,//优化图片高
        var optMaterialWidth:String?//优化图片宽
    )
}
