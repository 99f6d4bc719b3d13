/*
 * Signals completion by setting the model's createPaper value to true.
 */
package com.welvalor.wrongbook.book.problem

internal fun Model.markCreatePaperDone() {

    createPaper.value = true

}
