/*
 * Ends paper loading by delegating to hideLoading and returning its result.
 */
package com.welvalor.qxb.model

internal fun PreviewActivityModel.finishPaperLoading() =
    hideLoading()
