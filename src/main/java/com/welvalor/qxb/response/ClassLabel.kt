/*
 * Holds a list of class items, each with a class number, a circle name and an optional list of
 * labels.
 */
package com.welvalor.qxb.response

/**
 * Because the class extends ArrayList, it is itself the list of items, with no wrapper object.
 */
class ClassLabel : ArrayList<ClassLabel.ClassLabelItem>() {
    data class ClassLabelItem(
        val classNo: String?,
        val circleName: String?,
        val label: List<Label>?
    ) {
        /**
         * Note that a label's classNo is an Int, while its enclosing item's classNo is a String.
         */
        data class Label(
            val id: String?,
            val parentId: String?,
            val labelName: String?,
            val classNo: Int?,
            val classId: String?,
            val status: Int?,
            val orderBy: Int?,
            val createUser: String?,
            val createTime: String?,
            val updateTime: String?
        )
    }
}
