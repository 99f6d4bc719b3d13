/*
 * Describes a requested problem set by difficulty, mode, knowledge points, sections and count;
 * every field is nullable.
 */
package com.welvalor.qxb.request

data class LearningProblemRequest(
    val diff: Int?,  // 难度
    val gradeId: String?,
    val paperMode: Int?,  // 类型
    val paperName: String?,
    val pointNameList: List<String>?,
    val secIdList: List<String>?,
    val subjectId: String?,
    val titleNum: Int?  // 数量
)
