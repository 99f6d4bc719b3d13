package com.welvalor.wrongbook.main.recommend.dialog.adapter.bean

/**
 * 内容
 * @param id 标识
 * @param des 题型描述
 * @param index 下标
 * @param parentIndex 父下标
 * @param levelIndex 层级等级下标
 * @param isSelected 是否被选中
 */
data class Content(
    val id:String,
    val des:String,
    val index:Int,
    val parentIndex:Int,
    val levelIndex:Int = 0,
    var isSelected:Boolean
)
