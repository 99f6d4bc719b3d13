/*
 * Answer result for one word; only wordsName can be changed.
 */
package com.welvalor.memorizewords.response

data class FXCYDDAResponse(
    val answerState: Boolean?,
    val id: String?,
    val wordsCode: String?,
    var wordsName: String?
)
