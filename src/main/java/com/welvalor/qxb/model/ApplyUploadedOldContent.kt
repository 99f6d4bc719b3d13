/*
 * Saves old-material URL and size on picture index, then advances, even when materialDetail is
 * null.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.Upload

suspend fun MaterialActivity2Model.applyUploadedOldContent(upload: Upload, index: Int) {
    materialDetail?.apply {
        pictures[index].oldMaterial = upload.url
        pictures[index].oldMaterialWidth = upload.width
        pictures[index].oldMaterialHeight = upload.height
    }
    // With three papers, index 2 is last and starts recognizeContent.
    if (index + 1 < papers.size)
        uploadOldContent(index + 1)
    else
        recognizeContent()
}
