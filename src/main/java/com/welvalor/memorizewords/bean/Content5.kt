/*
 * Word entry of strings; showExplain defaults false, showExplainForWord true, bankType null unless
 * given.
 */
package com.welvalor.memorizewords.bean

data class Content5(
    var id: String,
    var name: String,
    var soundmark: String,
    var audio: String,
    var explain: String,
    //点击是显示的单词翻译，默认值为false
    var showExplain: Boolean = false,
    var showExplainForWord: Boolean = true,
    var bankType: Int? = null
)
