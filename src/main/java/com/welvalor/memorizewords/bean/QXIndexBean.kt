/*
 * Pairs a required userId and word; id and every numeric field default to zero.
 */
package com.welvalor.memorizewords.bean

data class QXIndexBean(
    var id: Long = 0L,
    var userId: String,
    var word: String,
    var click: Int = 0,
    var correct: Int = 0,
    var correctCount: Int = 0,
    var error: Int = 0,
    var favorite: Int = 0,
    var newWord: Int = 0,
    var time: Int = 0
)
