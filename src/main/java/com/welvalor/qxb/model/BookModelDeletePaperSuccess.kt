/*
 * Signals a successful paper deletion by setting deletePaper's value to true.
 */
package com.welvalor.qxb.model

internal fun BookModel.markDeletePaperSuccess() {
    deletePaper.value = true
}
