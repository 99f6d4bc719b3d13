package com.welvalor.memorizewords.bean

/**
 *记忆实体类
 */
data class Changyuanyin(
    val letter: String,
    val phonetic: String,
    val yinbiao: String,
    val yinpin: String
)
