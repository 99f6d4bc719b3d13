package com.welvalor.qxb.request

import com.welvalor.qxb.mmkv.getUserPhone

/**
 * 试卷数据
 * @param userName 用户名称(手机号码)
 * @param paperName 试卷标题
 * @param label 试卷标签
 * @param answer 答案
 */
data class Paper(
    val userName: String = getUserPhone(),
    val paperName: String,
    val label: String,
    val answer: String
)
