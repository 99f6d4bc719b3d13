package com.welvalor.memorizewords.bean

/**
 * isSel defaults to true, but wordNumber has no default and must be passed, even as null.
 */
data class UnitData(
    var unitId:String,  //单元唯一id
    var unitNameAlisa:String, //自定义昵称
    var unitName:String,  //单元名称
    var isSel:Boolean=true,  //是否选中
    var wordNumber:Int?  //当前单元单词数量
)
