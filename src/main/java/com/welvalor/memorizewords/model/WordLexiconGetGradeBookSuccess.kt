/*
 * Forwards the grade book list to the listener as the same list instance, without copying,
 * filtering or checking it.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.WordLexiconGetGradeBookBean

suspend fun wordLexiconGetGradeBookSuccess(
    list: ArrayList<WordLexiconGetGradeBookBean>,
    listener: (list: ArrayList<WordLexiconGetGradeBookBean>) -> Unit
) {
    listener.invoke(list)
}
