/*
 * After addPaper returns, hides loading, allows export and signals the finished upload.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.AddPaperResponse

/**
 * addPaper 完成后的处理。
 */
fun PreviewActivity2Model.onAddPaperDone(result: AddPaperResponse) {
    hideLoading()

    canExport = true
    uploadContent.value = true
}
