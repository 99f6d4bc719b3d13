/*
 * Hides the loading indicator after the error-count update request finishes.
 */
package com.welvalor.qxb.model

fun BookModel.hideLoadingAfterSetErrorCount() = hideLoading()
