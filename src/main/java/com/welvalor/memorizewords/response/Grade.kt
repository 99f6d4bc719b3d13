/*
 * Nested grade catalogue: the list itself holds education stages, and each stage holds its own
 * nullable list of grades.
 */
package com.welvalor.memorizewords.response

class Grade : ArrayList<Grade.GradeItem>() {
    data class GradeItem(
        val educationName: String?,
        val educationId: String?, // 学段ID
        val gradeList: List<Grade_2>?
    ) {
        data class Grade_2(
            val gradeName: String?, // 年级名称
            val gradeId: String?, // 年级ID
            val isUpdate: Int?,
        ) {
            /**
             * Custom toString labels the output Grade instead of Grade_2.
             */
            override fun toString(): String =
                "Grade(gradeName=$gradeName, gradeId=$gradeId, isUpdate=$isUpdate)"
        }
    }
}
