/*
 * Models a quiz answer payload in which every property is nullable, so callers must check each
 * level before reading it.
 */
package com.welvalor.qxb.response

data class Answer(
    val result: List<Result>?,
    val master: Master?,
    val knowledge: Knowledge?
) {
    /**
     * Holds one question: its stem, options A to E, the right and chosen answers, and parse text.
     */
    data class Result(
        val rightAnswer: String?,
        val stemTitle: String?,
        val optionE: String?,
        val optionC: String?,
        val optionD: String?,
        val optionA: String?,
        val id: String?,
        val optionB: String?,
        val parse: String?,
        val chooseAnswer: String?
    )

    data class Master(
        val master: Int?
    )

    data class Knowledge(
        val knowledge: String?
    )
}
