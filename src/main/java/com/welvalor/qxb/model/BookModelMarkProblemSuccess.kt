/*
 * Signals problem success by setting problemSuccess's value to true.
 */
package com.welvalor.qxb.model

internal fun BookModel.markProblemSuccess() {
    problemSuccess.value = true
}
