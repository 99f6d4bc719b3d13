/*
 * Ends the delete-paper loading state by delegating to the shared hideLoading.
 */
package com.welvalor.qxb.model

internal fun BookModel.hideDeletePaperLoading() {
    hideLoading()
}
