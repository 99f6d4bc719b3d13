/*
 * Signals a successful paper creation by setting createPaper's value to true.
 */
package com.welvalor.qxb.model

internal fun BookModel.markCreatePaperSuccess() {
    createPaper.value = true
}
