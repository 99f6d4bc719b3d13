/*
 * A list of paper entries, each with nullable identifiers, a PDF link, a creation time and names.
 */
package com.welvalor.qxb.response


class NewPaper: ArrayList<NewPaper.NewPaperItem>() {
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
