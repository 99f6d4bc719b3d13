/*
 * Holds a nullable list of paper records and a non-null total page count; content may be null,
 * which differs from an empty list.
 */
package com.welvalor.qxb.response

class GetPaper(
    /** 内容 */
    val content: List<GetPaperItem>?,
    /** 一共多少页 */
    val totalPages: Int
) {
    /**
     * Because more and position are declared in the body, the generated equals, hashCode, toString
     * and copy ignore them, so copy() resets both to false and 0.
     */
    data class GetPaperItem(
            val id: String?,
            val paperId: String?,
            val gradeId: String?,
            val subjectId: String?,
            val userId: String?,
            val rightNum: Int?,
            val wrongNum: Int?,
            val checkNoNum: Int?,
            val checkNum: Int?,
            val makeType: Int?,
            val checkStatus: Int?,
            val paperName: String?,
            val currentPage: Int?,
            val totalElements: Int?,
            val totalPage: Int?,
            val checkCount: Int?,
            val rightCount: Int?,
            val wrongCount: Int?,
            val createTime: String?,
            val subjectName: String?
    ){
        var more = false
        var position = 0
    }
}
