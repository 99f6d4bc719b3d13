/*
 * Ends the model's loading state by calling hideLoading.
 */
package com.welvalor.wrongbook.book.problem

fun Model.setErrorCountHideLoading() {
    hideLoading()
}
