/*
 * Signals a completed load by setting problemSuccess to true.
 */
package com.welvalor.wrongbook.book.problem

fun Model.getWrongProblemMoreSuccess() {
    problemSuccess.value = true
}
