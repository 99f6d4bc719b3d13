/*
 * PaperSubject is itself a list of grade-and-subject entries, each with a nullable take count.
 */
package com.welvalor.qxb.response

class PaperSubject : ArrayList<PaperSubject.PaperSubjectItem>() {
    data class PaperSubjectItem(
        val gradeName: String?,
        val subjectName: String?,
        val takeNum: Int?,
        val gradeId: String?,
        val subjectId: String?
    )
}
