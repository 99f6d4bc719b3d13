/*
 * Date parts with display text, selection flag and bubble background colour.
 */
package com.welvalor.memorizewords.bean

data class ReviewDate(
    var day:String?=null,
    var month:String?=null,
    var year:String?=null,
    var display:String?=null,//展示日期
    var sel : Boolean=false,
    var bgC : Int=-3019009,//气泡背景色
)
