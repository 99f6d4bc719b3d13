/*
 * Stores the returned paper id, which is null when data is null, hides loading, then enables
 * export and signals uploadContent.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.AddPaperResponse

internal fun NoteActivityModel.onAddPaperResult(data: AddPaperResponse?) {
    paperId = data?.id
    hideLoading()
    canExport = true
    uploadContent.value = true
}
