/*
 * Models a response as a list of education entries, each holding an optional list of grades.
 */
package com.welvalor.wrongbook.core.response

class Grade : ArrayList<Grade.GradeItem>() {

    data class GradeItem(
        val educationName: String?,
        val educationId: String?,
        val gradeList: List<Grade>?
    ) {

        /**
         * Inside GradeItem this nested Grade, not the outer list class, is the type gradeList
         * holds.
         */
        data class Grade(
            val gradeName: String?,
            val gradeId: String?,
            val isUpdate: Int?
        )
    }
}
