/*
 * Saves upload URL and size on picture index, then advances, even when materialDetail is null.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.Upload

suspend fun MaterialActivity2Model.applyUploadedContent(upload: Upload, index: Int) {
    materialDetail?.apply {
        pictures[index].optMaterial = upload.url
        pictures[index].optMaterialWidth = upload.width
        pictures[index].optMaterialHeight = upload.height
    }
    // With three papers, index 2 is last and starts uploadOldContent.
    if (index + 1 < papers.size)
        uploadContent(index + 1)
    else
        uploadOldContent()
}
