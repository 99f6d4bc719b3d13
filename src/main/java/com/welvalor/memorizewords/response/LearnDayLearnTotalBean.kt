/*
 * Wraps a single nullable count of learned words from a response.
 */
package com.welvalor.memorizewords.response

data class LearnDayLearnTotalBean(
    val learnWord: Int?
)
