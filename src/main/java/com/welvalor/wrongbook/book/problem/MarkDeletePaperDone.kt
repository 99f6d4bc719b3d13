/*
 * Signals completion by setting the model's deletePaper value to true.
 */
package com.welvalor.wrongbook.book.problem

internal fun Model.markDeletePaperDone() {

    deletePaper.value = true

}
