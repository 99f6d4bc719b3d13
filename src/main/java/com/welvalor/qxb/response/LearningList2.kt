/*
 * Holds a list of nullable question records, each with stem, answer, option, style, grade,
 * subject, user and timestamp fields.
 */
package com.welvalor.qxb.response

/**
 * Subclassing ArrayList gives a named list type whose element type is fixed to Content.
 */
class LearningList2 : ArrayList<LearningList2.Content>() {

    /**
     * Every property is nullable, and difficulty is typed Any?, so it can hold a value of any
     * type.
     */
    data class Content(
            val id               : String?,
            val stemId           : Int?,
            val gradeId          : String?,
            val subjectId        : String?,
            val stemAnswer       : String?,
            val difficulty       : Any?,
            val stemStyle        : String?,
            val stemTitle        : String?,
            val stemOption       : String?,
            val userId           : String?,
            val createTime       : String?,
            val updateTime       : String?
    )
}
