/*
 * Holds recommended paper configuration records; the class extends ArrayList, so an instance is
 * itself the list of items.
 */
package com.welvalor.qxb.response

/**
 * 推荐组卷配置
 */
//推荐组卷配置
class RecommendPaperConfig : ArrayList<RecommendPaperConfig.RecommendPaperConfigItem>(){
    /**
     * Every field is nullable; userId and both time fields are Any?, so their runtime type is
     * unchecked.
     */
    data class RecommendPaperConfigItem(
        val id: String?,
        val gradeId: String?,
        val subjectId: String?,
        val stemType: String?,
        val userId: Any?,
        val md5: String?,
        val createTime: Any?,
        val updateTime: Any?
    )
}
