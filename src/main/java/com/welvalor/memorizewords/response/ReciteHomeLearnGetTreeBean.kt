/*
 * Holds one tree record's fields, each nullable, compared by value.
 */
package com.welvalor.memorizewords.response

data class ReciteHomeLearnGetTreeBean(
    val createTime: String?,
    val fruitGold: Int?,
    val fruitNum: Int?,
    val treeId: String?,
    val updateTime: String?,
    val userId: String?
)
