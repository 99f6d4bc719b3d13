/*
 * Holds recommended sections; the class extends ArrayList, so an instance is the ChapterItem list
 * itself.
 */
package com.welvalor.qxb.response

/**
 * 推荐章节
 */

//推荐章节
class RecommendSection : ArrayList<RecommendSection.ChapterItem>(){
    /**
     * Narrower than RecommendPoint's ChapterItem: five nullable strings plus a nullable Int secId.
     */
    data class ChapterItem(
        val educationId: String?,
        val knowledgeName: String?,
        val id: String?,
        val parentId: String?,
        val subjectId: String?,
        val secId: Int?
    )
}
