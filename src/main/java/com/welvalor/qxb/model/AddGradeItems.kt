/*
 * Fills the model's grade list with a leading selected entry that has an empty id, then one entry
 * per fetched grade.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.response.Grade

fun EditActivity4Model.addGradeItems(list: ArrayList<Grade.GradeListBean>) {
    grade.add(
        Content(
            id = "",
            des = "全部",
            isSelected = true
        )
    )
    // Null ids or names become empty strings, and earlier entries in grade are kept.
    list.forEach {
        grade.add(
            Content(
                id = it.gradeId ?: "",
                des = it.gradeName ?: ""
            )
        )
    }
}
