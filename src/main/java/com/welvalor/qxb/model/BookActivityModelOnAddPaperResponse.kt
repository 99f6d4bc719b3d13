/*
 * Keeps the returned paper id (null when response is null), hides loading and enables export.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.AddPaperResponse

fun BookActivityModel.onAddPaperResponse(response: AddPaperResponse?) {
    this.paperId = response?.id
    hideLoading()
    canExport = true
    uploadContent.value = true
}
