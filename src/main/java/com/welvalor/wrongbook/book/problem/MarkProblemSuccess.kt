/*
 * Signals success by setting the model's problemSuccess value to true.
 */
package com.welvalor.wrongbook.book.problem

internal fun Model.markProblemSuccess() {

    problemSuccess.value = true

}
