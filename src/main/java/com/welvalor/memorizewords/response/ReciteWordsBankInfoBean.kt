package com.welvalor.memorizewords.response

/**
 * 背词 单词库基本信息
 */
data class ReciteWordsBankInfoBean(
    val backdrop: Int?,
    val backdropType: Int?,
    val bankId: Long?,
    val bankType: Int?,
    val createTime: String?,
    val remark: Any?,
    val updateTime: String?,
    val userId: String?,
    val newBank:String?,
    val keyboard:String?,
    val phoneticType:String?,
    val planType:String?//计划类型
)
