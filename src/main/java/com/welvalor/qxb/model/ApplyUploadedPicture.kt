/*
 * Copies an upload's URL and size into the opt-material fields of one picture, then moves on
 * through the papers.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.Upload

internal fun PCTActivity2Model.applyUploadedPicture(index: Int, upload: Upload) {
    materialDetail?.apply {
        pictures[index].optMaterial = upload.url
        pictures[index].optMaterialWidth = upload.width
        pictures[index].optMaterialHeight = upload.height
    }
    // After the last paper, the old-content uploads begin instead.
    if (index + 1 < papers.size) {
        uploadContent(index + 1)
    } else {
        uploadOldContent()
    }
}
