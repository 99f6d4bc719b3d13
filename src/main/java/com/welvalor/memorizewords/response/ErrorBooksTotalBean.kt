/*
 * Nullable per-book error counts, plus a selection flag that equals ignores.
 */
package com.welvalor.memorizewords.response

data class ErrorBooksTotalBean(
    val bankType: Any?,
    val bookId: String?,
    val bookName: String?,
    val reviewCorrect: Int?,
    val totalErrors: Int?
) {
    var isSelected: Boolean = false
}
