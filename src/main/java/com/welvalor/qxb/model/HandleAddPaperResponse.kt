/*
 * Stores the reply's id (null when res is null), calls hideLoading, sets canExport, then signals
 * uploadContent.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.AddPaperResponse

suspend fun PaperActivity2Model.handleAddPaperResponse(res: AddPaperResponse?) {
    paperId = res?.id
    hideLoading()
    canExport = true
    uploadContent.value = true
}
