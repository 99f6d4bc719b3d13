package com.welvalor.memorizewords.response

/**
 * 首页-答题结果返回参数
 */
data class ResultResponse(
    val correctNum: Int?,   // 每一关卡的正确数量
    val englishBooksId: String?,   // 英语词库id
    val errorsNum: Int?,   // 每一关卡的出错数量
    val levelType: String?,   // 类型 (1:熟词复习)
    val quizDetails: String?,   // 题目ids
    val stage: Int?,   // 第几关 (熟词复习传null)
    val totalNum: Int?,   // 每一关卡的总数量
    val updateTime: String?,   // 更新时间
    val userId: String?   // 用户ID
)
