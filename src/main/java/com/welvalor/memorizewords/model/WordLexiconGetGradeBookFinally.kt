/*
 * Closes the grade book request by calling hideLoading on the model.
 */
package com.welvalor.memorizewords.model

suspend fun HomeFragmentModel.wordLexiconGetGradeBookFinally() {
    hideLoading()
}
