/*
 * Stores the returned paper id (null if no response), ends loading, enables export and signals
 * uploaded content.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.AddPaperResponse

suspend fun HomeworkActivityModel.onAddPaperResponse(response: AddPaperResponse?) {
    paperId = response?.id
    hideLoading()
    canExport = true
    uploadContent.value = true
}
