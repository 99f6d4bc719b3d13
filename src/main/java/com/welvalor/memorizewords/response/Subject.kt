/*
 * A list of subjects, each carrying an id, a name and an integer isUpdate value.
 */
package com.welvalor.memorizewords.response

class Subject : ArrayList<Subject.SubjectItem>() {
    data class SubjectItem(val isUpdate: Int?,
                           val subjectId: String?,
                           val subjectName: String?)
}
