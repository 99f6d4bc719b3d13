package com.welvalor.memorizewords.response

/**
 * 背词 单词库基本信息
 */
data class ReciteWordsBankInfoBean(
    val backdrop: Int? = null,
    val backdropType: Int? = null,
    val bankId: Long? = null,
    val bankType: Int? = null,
    val createTime: String? = null,
    val remark: Any? = null,
    val updateTime: String? = null,
    val userId: String? = null,
    val newBank:String? = null,
    val keyboard:String? = null,
    val phoneticType:String? = null,
    val planType:String? = null//计划类型
)
