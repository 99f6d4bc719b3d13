/*
 * Signals deletion by setting the model's deletePaper value to true.
 */
package com.welvalor.qxb.problem.detail

internal fun Model.markPaperDeleted() {
    deletePaper.value = true
}
