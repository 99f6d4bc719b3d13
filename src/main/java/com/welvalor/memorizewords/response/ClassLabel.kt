/*
 * Models a list of class entries, each with nullable fields and nullable labels.
 */
package com.welvalor.memorizewords.response

/**
 * Extending ArrayList makes the whole value directly usable as a list of items.
 */
class ClassLabel : ArrayList<ClassLabel.ClassLabelItem>() {

    data class ClassLabelItem(
        val classNo: String?, val circleName: String?,
        val label: List<Label?>?,
    ) {
        data class Label(
            val id: String?, val parentId: String?, val labelName: String?,
            val classNo: Int?, val classId: String?, val status: Int?, val orderBy: Int?,
            val createUser: String?, val createTime: String?, val updateTime: String?,
        )
    }
}
