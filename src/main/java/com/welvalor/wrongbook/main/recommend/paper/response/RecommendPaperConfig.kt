/*
 * Holds the recommended paper setup as a list of items whose fields are all nullable, with user id
 * and both times typed Any.
 */
package com.welvalor.wrongbook.main.recommend.paper.response

/**
 * 推荐组卷配置
 */
class RecommendPaperConfig : ArrayList<RecommendPaperConfig.RecommendPaperConfigItem>(){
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
