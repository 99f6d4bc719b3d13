/*
 * Answers grouped by stem: each entry pairs a stem id with its answer text, and all of these are
 * nullable.
 */
package com.welvalor.qxb.request

import java.util.ArrayList

data class Answer(
    val stemsAnswer: ArrayList<StemsAnswer>?

) {
    data class StemsAnswer(
        val id: String?,
        val answer: String?,

        )
}
