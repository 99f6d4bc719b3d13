/*
 * Passes value straight to listener with no check or cast, so listener decides how to read the
 * Any.
 */
package com.welvalor.memorizewords.model

suspend fun BreakThrough1ActivityModel.wordEmigratedUnitExam2(listener: (Any) -> Unit, value: Any) {
    listener(value)
}
