/*
 * Holds one sentence token; color defaults to 0xFF666666, which toInt turns into a negative Int.
 */
package com.welvalor.memorizewords.bean

data class WordSpokenToken (
    var head: Int,
    var pos: String,
    var text: String,
    var dep: String,

    // 个人标记色(主要用于在联想中标记一些词语)
    var color: Int = 0xFF666666.toInt()
)
