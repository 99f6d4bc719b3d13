/*
 * A list of paper entries whose fields match NewPaper's items, though the two item types remain
 * distinct classes.
 */
package com.welvalor.qxb.response


class NewPaperList : ArrayList<NewPaperList.NewPaperItem>() {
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
