/*
 * Models a response that is itself a list of paper summaries, each holding paging totals, answer
 * counts, a creation time and a subject name.
 */
package com.welvalor.wrongbook.book.label.response

class GetPaper : ArrayList<GetPaper.GetPaperItem>(){
    /**
     * Every field is nullable, so readers must handle absent values.
     */
    data class GetPaperItem(
        val currentPage: Int?,
        val totalElements: Int?,
        val totalPage: Int?,
        val title: String?,
        val checkCount: Int?,
        val checkNoNum: Int?,
        val rightCount: Int?,
        val wrongCount: Int?,
        val createTime: String?,
        val combinationType: String?,
        val subjectName: String?
    )
}
