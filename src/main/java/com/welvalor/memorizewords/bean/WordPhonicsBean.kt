/*
 * Pairs a phoneme string with its integer positions; both may be null.
 */
package com.welvalor.memorizewords.bean

data class WordPhonicsBean(
    // 位置
    var position: MutableList<Int>?,
    // 音素
    var sound: String?
)
