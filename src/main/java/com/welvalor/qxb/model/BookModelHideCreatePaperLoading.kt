/*
 * Ends the create-paper loading state by delegating to BookModel's hideLoading.
 */
package com.welvalor.qxb.model

internal fun BookModel.hideCreatePaperLoading() {
    hideLoading()
}
