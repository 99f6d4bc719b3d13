package com.welvalor.memorizewords.bean

/**
 * des 考试类型描述
 */
data class Content3(
    val id: String,
    val des: String,
    var date:String,
    var day: String
)
