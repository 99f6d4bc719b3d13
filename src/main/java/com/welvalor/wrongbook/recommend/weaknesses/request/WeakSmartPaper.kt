package com.welvalor.wrongbook.recommend.weaknesses.request

/**
 * 能力推荐
 */
data class WeakSmartPaper(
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
     * 题目总数量
     */
    val titleNum: Int?
)
