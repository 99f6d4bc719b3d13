package com.welvalor.qxb.model

/**
 * Only delegates to hideLoading, and nothing else is reset here.
 */
private fun PreviewActivityModel.finishPaperLoading() =
    hideLoading()
