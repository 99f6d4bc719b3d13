/*
 * A plain class holds one subject row. Unlike the data classes beside it, it gets no generated
 * equals, hashCode or copy.
 */
package com.welvalor.qxb.response

class Subject(
    //创建时间
    val createTime: String?,
    //年级ID
    val gradeId: String?,
    val id: String?,
    val isCheck: Int?,
    val orderBy: Int?,
    //科目ID
    val subjectId: String?,
    //科目名
    val subjectName: String?,
    //更新时间
    val updateTime: String?,
    //用户ID
    val userId: String?,
    val isUpdate: Int?
)
