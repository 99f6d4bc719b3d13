/*
 * Holds recommended knowledge points as a list; RecommendPoint extends ArrayList, so each element
 * is a ChapterItem record.
 */
package com.welvalor.qxb.response

/**
 * 推荐知识点
 */

//推荐知识点
class RecommendPoint : ArrayList<RecommendPoint.ChapterItem>(){
    /**
     * All twelve fields are nullable; secId is the only Int, and eight fields are typed Any?, so
     * callers must check their runtime type.
     */
    data class ChapterItem(
        val createTime: Any?,
        val educationId: Any?,
        val gradeId: Any?,
        val id: String?,
        val knowledgeLevel: Any?,
        val knowledgeName: String?,
        val orderBy: Any?,
        val parentId: String?,
        val secId: Int?,
        val stemCount: Any?,
        val subjectId: Any?,
        val updateTime: Any?
    )
}
