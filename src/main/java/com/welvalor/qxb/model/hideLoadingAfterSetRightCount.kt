package com.welvalor.qxb.model

/**
 * Ends the loading state after the right count is set.
 */
fun BookModel.hideLoadingAfterSetRightCount() = hideLoading()
