/*
 * Hides the loading indicator after the wrong-problem list request finishes.
 */
package com.welvalor.qxb.model

fun BookModel.hideLoadingAfterGetWrongProblem() = hideLoading()
