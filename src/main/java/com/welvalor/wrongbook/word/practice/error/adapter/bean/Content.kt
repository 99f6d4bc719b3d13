package com.welvalor.wrongbook.word.practice.error.adapter.bean

/**
 * 板块数据
 */
data class Content(val id: String, val des: String,val buy:Boolean,val requireStar:Int,val difficultyStar:Int)
