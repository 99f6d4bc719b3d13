/*
 * Request body for an advanced paper recommendation. It holds the difficulty, grade, subject,
 * paper name, section ids and per-question-type counts, and every field is nullable.
 */
package com.welvalor.wrongbook.recommend.weaknesses.request

/**
 * 高级试卷推荐
 */
data class WeakAdvancedPaper(
    /**
     * 难度
     */
    val diff: Int?,
    /**
     * 年级Id
     */
    val gradeId: String?,
    /**
     * 试卷名称
     */
    val paperName: String?,
    /**
     * 章节列表
     */
    val secIdList: List<String>?,
    /**
     * 科目Id
     */
    val subjectId: String?,
    /**
     * 题型题目数量列表
     */
    val stemTypeList: List<StemType>?
) {
    /**
     * One entry of stemTypeList, pairing a question type with the number of questions of that
     * type.
     */
    data class StemType(
        /**
         * 题型
         */
        val qType: String?,
        /**
         * 题型数量
         */
        val titleNum: Int?
    )
}
