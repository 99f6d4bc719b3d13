/*
 * Hides the loading indicator after a request for more wrong problems.
 */
package com.welvalor.qxb.model

fun BookModel.hideLoadingAfterGetWrongProblemMore() = hideLoading()
