/*
 * A list of paper entries in which every field is a nullable `String`, so callers must handle any
 * missing value.
 */
package com.welvalor.wrongbook.recommend.ai.paper.response

class NewPaperList : ArrayList<NewPaperList.NewPaperItem>(){

    data class NewPaperItem(
        val topicId: String?,
        val pdfUrl: String?,
        val gradeId: String?,
        val createTime: String?,
        val paperName: String?,
        val subjectId: String?,
        val subjectName: String?
    )

}
