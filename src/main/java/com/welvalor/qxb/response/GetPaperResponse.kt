/*
 * Models one page of paper records: a nullable content list and a non-null total page count. Each
 * item holds nullable server fields and mutable flags declared in the class body.
 */
package com.welvalor.qxb.response

class GetPaperResponse(
        val content: List<GetPaperItem>?,
        val totalPages:Int   //总页数
): Any() {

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
            val onlineMode: Int?,
            val createTime: String?,
            val subjectName: String?

    ): Any() {

        /**
         * Properties declared in the class body are left out of the data class's equals, hashCode
         * and copy, so two items that differ only in these flags compare equal.
         */
        var more: Boolean = false
        var position: Int = 0       // 位置
        var isSelected: Boolean = false
    }

}
