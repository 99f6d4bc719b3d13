/*
 * A list of class entries, each with a classNo string, a circleName and a nullable list of labels.
 */
package com.welvalor.wrongbook.core.response

class ClassLabel : ArrayList<ClassLabel.ClassLabelItem>() {
    data class ClassLabelItem(
            val classNo: String?,
            val circleName: String?,
            val label: List<Label>?
    ) {
        /**
         * Here classNo is an Int, unlike the String classNo of the enclosing item.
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
